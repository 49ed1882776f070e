package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Enchantment (host API): a data-driven enchantment, here only its name. */
public record Enchantment(Component description) {
}
