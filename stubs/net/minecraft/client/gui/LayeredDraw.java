package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

/** Stand-in for Minecraft's LayeredDraw (host API): the HUD, drawn as layers in order. */
public class LayeredDraw {
    /**
     * Only Layer is provided, without adding or drawing layers.
     */
    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }
}
