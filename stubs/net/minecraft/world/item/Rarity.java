package net.minecraft.world.item;

/** Stand-in for Minecraft's Rarity (host API). */
public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
