/*
 * Client screen for choosing a visual style for the armor in the workbench slot. It shows a list
 * of that armor's styles, three at a time, a preview of the armor in the chosen style, and an
 * Apply button. Each tick syncWithSlot compares the slot with a stored copy and its style list; on
 * any change it resets scrolling, preselects the armor's current style and rebuilds the list.
 * Picking a style changes only the local selection and the preview, and the server hears of it
 * only when Apply sends the style index with the block position. A separate button asks the server
 * to switch to the crafting screen.
 */
package net.welratra.tacticalgear.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.armor.ArmorStyles;
import net.welratra.tacticalgear.menu.GearWorkbenchMenu;
import net.welratra.tacticalgear.network.ChangeArmorStylePayload;
import net.welratra.tacticalgear.network.SwitchToCraftingPayload;
import net.welratra.tacticalgear.registry.ArmorCatalog;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public class GearWorkbenchScreen extends AbstractContainerScreen<GearWorkbenchMenu> {
    private static final ResourceLocation GUI_TEXTURE = TacticalGear.id("textures/screens/awd.png");

    private static final int LEFT_PANEL_X = 8;
    private static final int LEFT_PANEL_Y = 18;
    private static final int LEFT_PANEL_WIDTH = 70;
    private static final int LEFT_PANEL_HEIGHT = 54;

    private static final int PREVIEW_PANEL_X = 130;
    private static final int PREVIEW_PANEL_Y = 18;
    private static final int PREVIEW_PANEL_WIDTH = 38;
    private static final int PREVIEW_PANEL_HEIGHT = 38;

    private static final int APPLY_BUTTON_X = 130;
    private static final int APPLY_BUTTON_Y = 60;
    private static final int APPLY_BUTTON_WIDTH = 38;
    private static final int APPLY_BUTTON_HEIGHT = 20;

    /**
     * Three 16-pixel rows below the 4-pixel top margin fill 52 of the panel's 54 pixels.
     */
    private static final int VISIBLE_STYLES = 3;
    private static final int STYLE_BUTTON_HEIGHT = 16;

    private final List<StyleButton> styleButtons = new ArrayList<>();
    private Button scrollUpButton;
    private Button scrollDownButton;
    private Button applyButton;

    private int scrollOffset;
    /**
     * -1 means no style is selected, which keeps Apply inactive and hides the preview.
     */
    private int selectedStyleIndex = -1;
    /**
     * Together with lastStyles, this is what syncWithSlot compares against, and updateStyleButtons
     * builds its list from lastStyles rather than reading the slot.
     */
    private ItemStack lastArmor = ItemStack.EMPTY;
    private List<ArmorCatalog.SetDef> lastStyles = List.of();

    public GearWorkbenchScreen(GearWorkbenchMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    public void init() {
        super.init();

        // The up arrow stops at zero itself. The down arrow increments freely and relies on
        // updateStyleButtons to clamp the offset to the last full page.
        this.scrollUpButton = Button.builder(Component.literal("▲"), button -> {
            if (this.scrollOffset > 0) {
                this.scrollOffset--;
                this.updateStyleButtons();
            }
        }).bounds(this.leftPos + LEFT_PANEL_X + LEFT_PANEL_WIDTH - 13, this.topPos + LEFT_PANEL_Y + 2, 11, 11).build();

        this.scrollDownButton = Button.builder(Component.literal("▼"), button -> {
            this.scrollOffset++;
            this.updateStyleButtons();
        }).bounds(this.leftPos + LEFT_PANEL_X + LEFT_PANEL_WIDTH - 13, this.topPos + LEFT_PANEL_Y + LEFT_PANEL_HEIGHT - 13, 11, 11).build();

        this.addRenderableWidget(this.scrollUpButton);
        this.addRenderableWidget(this.scrollDownButton);

        // The arrows and this button are built before syncWithSlot, because updateStyleButtons
        // sets their visibility.
        this.applyButton = Button.builder(Component.translatable("gui.caps_awim_tactical_gear_rework.apply"), button -> {
            // Checked again at click time, although updateStyleButtons also sets active from the
            // same test.
            if (this.selectedStyleIndex >= 0) {
                PacketDistributor.sendToServer(new ChangeArmorStylePayload(this.menu.pos(), this.selectedStyleIndex));
            }
        }).bounds(this.leftPos + APPLY_BUTTON_X, this.topPos + APPLY_BUTTON_Y, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT).build();
        this.addRenderableWidget(this.applyButton);

        Button switchToCraftingButton = Button.builder(
                Component.literal("⚒"),
                button -> PacketDistributor.sendToServer(new SwitchToCraftingPayload(this.menu.pos())))
                .bounds(this.leftPos + 175, this.topPos + 5, 20, 20)
                .build();

        this.addRenderableWidget(switchToCraftingButton);

        this.syncWithSlot();
        // The widgets are new on every init (a resize too), so the style panel is laid out again even
        // when the slot has not changed.
        this.updateStyleButtons();
    }

    @Override
    public void containerTick() {
        super.containerTick();
        // Runs on every client tick, so swapping or changing the armor refreshes the list without
        // reopening the screen.
        this.syncWithSlot();
    }

    private void syncWithSlot() {
        ItemStack current = this.menu.armor();
        List<ArmorCatalog.SetDef> newStyles = ArmorStyles.stylesOf(current);
        // ItemStack.matches compares item, count and components. An unchanged stack with an
        // unchanged style list returns without touching the widgets, which keeps the user's scroll
        // position and selection.
        if (ItemStack.matches(current, this.lastArmor) && newStyles.equals(this.lastStyles)) {
            return;
        }

        // A copy is kept because the slot's stack can change in place; holding the same object
        // would make the comparison above always succeed.
        this.lastArmor = current.copy();
        this.lastStyles = newStyles;
        this.scrollOffset = 0;
        // Any negative result from indexOf becomes -1. Armor whose current style is found starts
        // with that entry highlighted and previewed.
        this.selectedStyleIndex = Math.max(ArmorStyles.indexOf(current), -1);
        this.updateStyleButtons();
    }

    private void updateStyleButtons() {
        for (StyleButton button : this.styleButtons) {
            this.removeWidget(button);
        }
        this.styleButtons.clear();

        List<ArmorCatalog.SetDef> styles = this.lastStyles;
        // With no styles the panel shows nothing: the arrows and Apply are hidden and the
        // selection is dropped.
        if (styles.isEmpty()) {
            this.scrollUpButton.visible = false;
            this.scrollDownButton.visible = false;
            this.applyButton.visible = false;
            this.selectedStyleIndex = -1;
            return;
        }

        // Example: 5 styles allow offsets 0 to 2, so an offset of 4 becomes 2 and styles 2 to 4
        // are shown. Up is then visible and down is hidden because 2 + 3 is not less than 5. With
        // three or fewer styles the offset is 0 and both arrows hide.
        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, Math.max(0, styles.size() - VISIBLE_STYLES)));
        this.scrollUpButton.visible = this.scrollOffset > 0;
        this.scrollDownButton.visible = this.scrollOffset + VISIBLE_STYLES < styles.size();
        this.applyButton.visible = true;
        this.applyButton.active = this.selectedStyleIndex >= 0;

        int buttonWidth = LEFT_PANEL_WIDTH - 16;
        int startX = this.leftPos + LEFT_PANEL_X + 2;
        int startY = this.topPos + LEFT_PANEL_Y + 4;

        for (int i = 0; i < Math.min(VISIBLE_STYLES, styles.size() - this.scrollOffset); i++) {
            int styleIndex = i + this.scrollOffset;
            StyleButton button = new StyleButton(
                    startX,
                    startY + (i * STYLE_BUTTON_HEIGHT),
                    buttonWidth,
                    STYLE_BUTTON_HEIGHT,
                    Component.literal(ArmorStyles.label(styles.get(styleIndex))),
                    styleIndex
            );
            // The highlight is restored from selectedStyleIndex, so the selection survives
            // scrolling and re-layout.
            button.selected = styleIndex == this.selectedStyleIndex;
            this.styleButtons.add(button);
            this.addRenderableWidget(button);
        }
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The texture is 176 by 166, the same as the panel, and is drawn one to one.
        graphics.blit(GUI_TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 176, 166);

        // Low-alpha fills lightly darken the style and preview areas over the texture.
        graphics.fill(
                this.leftPos + LEFT_PANEL_X,
                this.topPos + LEFT_PANEL_Y,
                this.leftPos + LEFT_PANEL_X + LEFT_PANEL_WIDTH,
                this.topPos + LEFT_PANEL_Y + LEFT_PANEL_HEIGHT,
                0x22333333
        );

        graphics.fill(
                this.leftPos + PREVIEW_PANEL_X,
                this.topPos + PREVIEW_PANEL_Y,
                this.leftPos + PREVIEW_PANEL_X + PREVIEW_PANEL_WIDTH,
                this.topPos + PREVIEW_PANEL_Y + PREVIEW_PANEL_HEIGHT,
                0x22444444
        );
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel's top-left, so no leftPos or topPos is
        // added. Overriding this method also replaces the default title and inventory labels.
        graphics.drawString(this.font, Component.translatable("gui.caps_awim_tactical_gear_rework.styles"),
                LEFT_PANEL_X + 5, 8, 0xFFFFFF, false);
        graphics.drawString(this.font, Component.translatable("gui.caps_awim_tactical_gear_rework.preview"),
                PREVIEW_PANEL_X, 8, 0xFFFFFF, false);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderPreview(graphics);
    }

    private void renderPreview(GuiGraphics graphics) {
        // Bounds check before lastStyles is indexed for the label below.
        if (this.selectedStyleIndex < 0 || this.selectedStyleIndex >= this.lastStyles.size()) {
            return;
        }

        // The preview is built from the live slot stack on every frame; an empty result draws
        // nothing.
        ItemStack preview = ArmorStyles.withStyle(this.menu.armor(), this.selectedStyleIndex);
        if (preview.isEmpty()) {
            return;
        }

        // (38 - 16) / 2 = 11 centers the 16-pixel icon in the 38-pixel panel. The label sits 11
        // pixels above the panel's bottom edge.
        int itemX = this.leftPos + PREVIEW_PANEL_X + (PREVIEW_PANEL_WIDTH - 16) / 2;
        int itemY = this.topPos + PREVIEW_PANEL_Y + 7;
        graphics.renderItem(preview, itemX, itemY);

        graphics.drawCenteredString(
                this.font,
                Component.literal(ArmorStyles.label(this.lastStyles.get(this.selectedStyleIndex))),
                this.leftPos + PREVIEW_PANEL_X + PREVIEW_PANEL_WIDTH / 2,
                this.topPos + PREVIEW_PANEL_Y + PREVIEW_PANEL_HEIGHT - 11,
                0xFFAA00
        );
    }

    private class StyleButton extends AbstractWidget {
        private final int styleIndex;
        private boolean selected;

        private StyleButton(int x, int y, int width, int height, Component message, int styleIndex) {
            super(x, y, width, height, message);
            this.styleIndex = styleIndex;
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // Selection takes precedence over hover; hover only lightens an unselected row.
            int bgColor = this.selected ? 0xFF6666AA : this.isHovered() ? 0xFF777777 : 0xFF666666;
            int borderColor = this.selected ? 0xFF8888CC : 0xFF888888;

            graphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + this.height, bgColor);

            graphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + 1, borderColor);
            graphics.fill(this.getX(), this.getY(), this.getX() + 1, this.getY() + this.height, borderColor);
            graphics.fill(this.getX() + this.width - 1, this.getY(), this.getX() + this.width, this.getY() + this.height, borderColor);
            graphics.fill(this.getX(), this.getY() + this.height - 1, this.getX() + this.width, this.getY() + this.height, borderColor);

            // (16 - 8) / 2 = 4 centers the 8-pixel-high text vertically in the row.
            graphics.drawCenteredString(
                    GearWorkbenchScreen.this.font,
                    this.getMessage(),
                    this.getX() + this.width / 2,
                    this.getY() + (this.height - 8) / 2,
                    0xFFFFFF
            );
        }

        @Override
        public void onClick(double mouseX, double mouseY) {
            // Only local state changes here. The row highlight and preview update at once, but
            // nothing is sent until Apply.
            for (StyleButton btn : GearWorkbenchScreen.this.styleButtons) {
                btn.selected = false;
            }
            this.selected = true;
            GearWorkbenchScreen.this.selectedStyleIndex = this.styleIndex;
            // Apply is enabled directly because a click does not rebuild the list, so
            // updateStyleButtons does not run to set it.
            GearWorkbenchScreen.this.applyButton.active = true;
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
            this.defaultButtonNarrationText(narrationElementOutput);
        }
    }
}
