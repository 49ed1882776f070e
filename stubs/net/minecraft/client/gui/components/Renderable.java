package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for Minecraft's Renderable (host API). */
public interface Renderable {
    void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
