package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** Stand-in for Minecraft's MenuProvider (host API): makes a menu and names its screen. */
public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}
