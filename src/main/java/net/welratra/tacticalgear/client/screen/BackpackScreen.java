/*
 * Sizes the screen from the menu's row count and draws its background from two strips of the
 * vanilla chest texture, stacked so the backpack rows sit directly above the player inventory.
 */
package net.welratra.tacticalgear.client.screen;

import net.welratra.tacticalgear.menu.BackpackMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The backpack's screen, as tall as its rows of slots. The vanilla chest texture supplies the rows
 * (its top part) and the player inventory (its bottom part).
 */
public class BackpackScreen extends AbstractContainerScreen<BackpackMenu> {
    private static final ResourceLocation CONTAINER_TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");

    private final int rows;

    public BackpackScreen(BackpackMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.rows = menu.rows();
        // Worked: 3 rows give 114 + 3 * 18 = 168 pixels, and the next line puts the inventory
        // label at 168 - 94 = 74.
        this.imageHeight = 114 + rows * 18;
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The top strip holds the title and the rows; the bottom 96 pixels of the sheet hold the
        // player inventory.
        int rowsHeight = rows * 18 + 17;
        // With 3 rows, rowsHeight is 3 * 18 + 17 = 71, so this copies the top 71 pixels and the
        // next blit starts drawing at y 71 below topPos.
        graphics.blit(CONTAINER_TEXTURE, leftPos, topPos, 0, 0, imageWidth, rowsHeight, 256, 256);
        graphics.blit(CONTAINER_TEXTURE, leftPos, topPos + rowsHeight, 0, 126, imageWidth, 96, 256, 256);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Called after super.render so the hovered slot's tooltip draws over the slots and items.
        renderTooltip(graphics, mouseX, mouseY);
    }
}
