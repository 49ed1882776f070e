package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's AbstractWidget (host API): a box on screen that draws itself and takes left clicks. */
public abstract class AbstractWidget implements Renderable {
    private int x;
    private int y;
    public int width;
    public int height;
    private Component message;
    public boolean visible = true;
    public boolean active = true;
    protected boolean isHovered;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public boolean isHovered() {
        return isHovered;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (visible) {
            isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
            renderWidget(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // No click sound is played here, unlike Minecraft, which plays one before onClick.
        if (button == 0 && isMouseOver(mouseX, mouseY)) {
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    protected abstract void updateWidgetNarration(NarrationElementOutput narrationElementOutput);

    /**
     * Empty here; Minecraft adds the title and usage narration.
     */
    protected void defaultButtonNarrationText(NarrationElementOutput narrationElementOutput) {
    }
}
