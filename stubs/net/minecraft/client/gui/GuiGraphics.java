package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Vector3f;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's GuiGraphics (host API): records what is drawn, at screen coordinates, so a run can read it back. */
public class GuiGraphics {
    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public PoseStack pose() {
        return pose;
    }

    /** Everything drawn so far, in order. */
    public List<Drawn> drawn() {
        return drawn;
    }

    private void record(String kind, String what, int x, int y, int w, int h, int color) {
        // Only the top pose's translation is applied, truncated to int, so scale and rotation
        // never move the recorded point, unlike Minecraft's full transform.
        Vector3f offset = pose.last().pose().getTranslation(new Vector3f());
        drawn.add(new Drawn(kind, what, x + (int) offset.x(), y + (int) offset.y(), w, h, color));
    }

    public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        record("texture", texture.toString(), x, y, width, height, -1);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // Reversed corners give a negative width or height here, where Minecraft swaps them and
        // fills the same box.
        record("fill", "", minX, minY, maxX - minX, maxY - minY, color);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        record("text", text, x, y, font.width(text), font.lineHeight, color);
        // Minecraft adds one more pixel to the returned end x when a drop shadow is drawn; this
        // stub ignores dropShadow.
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawCenteredString(font, text.getString(), x, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            record("item", stack.getItem().toString(), x, y, 16, 16, -1);
        }
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        record("tooltip", text.getString(), mouseX, mouseY, font.width(text), font.lineHeight, -1);
    }

    public void renderTooltip(Font font, List<FormattedCharSequence> lines, int mouseX, int mouseY) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).text();
            record("tooltip", line, mouseX, mouseY + i * font.lineHeight, font.width(line), font.lineHeight, -1);
        }
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        renderTooltip(font, stack.getHoverName(), mouseX, mouseY);
    }

    /** One drawing call: kind is texture, fill, text, item or tooltip; what is the texture, text or item id. */
    public record Drawn(String kind, String what, int x, int y, int width, int height, int color) {
    }
}
