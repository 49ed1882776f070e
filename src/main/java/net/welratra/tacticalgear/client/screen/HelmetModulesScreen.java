/*
 * Draws the helmet module container screen. It draws a fixed 176x166 panel, and for each of the
 * two module slots it draws an icon hint that shows only while that slot is empty. Slot occupancy
 * is read from the menu on every frame, so a hint disappears as soon as an item is placed and
 * comes back when the item is taken out.
 */
package net.welratra.tacticalgear.client.screen;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.menu.HelmetModulesMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class HelmetModulesScreen extends AbstractContainerScreen<HelmetModulesMenu> {
    private static final ResourceLocation GUI_TEXTURE = TacticalGear.id("textures/screens/helmet_gui.png");
    private static final ResourceLocation NVG_ICON = TacticalGear.id("textures/screens/nvg_icon.png");
    private static final ResourceLocation GAS_MASK_ICON = TacticalGear.id("textures/screens/gasmask_icon.png");
    /**
     * These are offsets from the panel's top-left corner (leftPos, topPos) to each slot's item
     * position. A hint lines up with its slot only if the menu places that slot at the same
     * offset.
     */
    private static final int NVG_X = 62;
    private static final int GAS_MASK_X = 98;
    private static final int SLOT_Y = 35;

    public HelmetModulesScreen(HelmetModulesMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The base class centres the panel using these sizes to compute leftPos and topPos, so
        // they must match the drawn texture area.
        this.imageWidth = 176;
        this.imageHeight = 166;
        this.titleLabelX = 8;
        this.titleLabelY = 6;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The texture is declared as 176x166, so the whole image is one panel, copied 1:1 from its
        // top-left corner.
        graphics.blit(GUI_TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, 176, 166);
        renderHint(graphics, NVG_ICON, menu.getSlot(HelmetModulesMenu.NVG_SLOT).hasItem(), leftPos + NVG_X, topPos + SLOT_Y);
        renderHint(graphics, GAS_MASK_ICON, menu.getSlot(HelmetModulesMenu.GAS_MASK_SLOT).hasItem(), leftPos + GAS_MASK_X, topPos + SLOT_Y);
    }

    private static void renderHint(GuiGraphics graphics, ResourceLocation icon, boolean occupied, int x, int y) {
        if (occupied) return;

        // The 20x20 icon is shifted by 2 pixels to centre it on the 16x16 item area. For example,
        // the NVG slot at x = leftPos + 62 gets an icon spanning leftPos + 60 to leftPos + 80.
        graphics.blit(icon, x - 2, y - 2, 0, 0, 20, 20, 20, 20);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Labels are drawn relative to the panel, in 0x404040 grey with no shadow.
        graphics.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }
}
