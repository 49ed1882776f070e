package com.mojang.blaze3d.systems;

/** Stand-in for Minecraft's RenderSystem (host API): only the blend switch, kept as state. */
public final class RenderSystem {
    private static boolean blend;

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    private RenderSystem() {
    }
}
