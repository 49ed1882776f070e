package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Screen (host API): widgets, drawing, mouse and keys; Escape closes it. */
public abstract class Screen implements Renderable {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    protected void removeWidget(AbstractWidget widget) {
        children.remove(widget);
    }

    public List<AbstractWidget> children() {
        return children;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        for (AbstractWidget widget : List.copyOf(children)) {
            widget.render(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Draws nothing in this stub; Minecraft's Screen draws a backdrop behind the widgets here.
     */
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false in this stub, so no widget sees the wheel; Minecraft's Screen passes the scroll
     * to the child under the cursor.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return false;
    }

    public void tick() {
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public void removed() {
    }

    public static boolean hasShiftDown() {
        var keyboard = Minecraft.getInstance().keyboardHandler;
        return keyboard.isHeld(GLFW.GLFW_KEY_LEFT_SHIFT) || keyboard.isHeld(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
