package net.minecraft.util;

/** Stand-in for Minecraft's Mth (host API). */
public final class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    private Mth() {
    }
}
