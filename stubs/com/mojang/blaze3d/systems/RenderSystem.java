package com.mojang.blaze3d.systems;

/** Stand-in for Minecraft's RenderSystem (host API): the stand-in draws nothing, so blending needs no state. */
public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    private RenderSystem() {
    }
}
