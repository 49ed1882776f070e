package net.minecraft.world.inventory;

/** Stand-in for Minecraft's ClickType (host API): a plain click or a shift-click. */
public enum ClickType {
    PICKUP, QUICK_MOVE
}
