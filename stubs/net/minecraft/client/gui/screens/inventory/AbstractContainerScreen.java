package net.minecraft.client.gui.screens.inventory;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * Stand-in for Minecraft's AbstractContainerScreen (host API): draws the menu's background, slots
 * and labels; a click on a slot goes to the server's menu (shift-click with Shift held), E or
 * Escape closes the menu on both sides.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY;
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = playerInventory.getDisplayName();
        this.inventoryLabelY = imageHeight - 94;
    }

    public T getMenu() {
        return menu;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate((float) leftPos, (float) topPos, 0.0F);
        for (Slot slot : menu.slots) {
            guiGraphics.renderItem(slot.getItem(), slot.x, slot.y);
        }
        renderLabels(guiGraphics, mouseX, mouseY);
        guiGraphics.pose().popPose();
        guiGraphics.renderItem(menu.getCarried(), mouseX - 8, mouseY - 8);
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        guiGraphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    protected void renderTooltip(GuiGraphics guiGraphics, int x, int y) {
        Slot slot = findSlot(x, y);
        if (menu.getCarried().isEmpty() && slot != null && slot.hasItem()) {
            guiGraphics.renderTooltip(font, slot.getItem(), x, y);
        }
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            double x = mouseX - leftPos;
            double y = mouseY - topPos;
            if (x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (super.mouseClicked(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = findSlot(mouseX, mouseY);
        // A click outside every slot is ignored here; Minecraft's screen instead throws the
        // carried stack when the click lands outside the panel.
        if (slot == null) {
            return false;
        }
        slotClicked(slot, slot.index, button, hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        return true;
    }

    protected void slotClicked(Slot slot, int slotId, int mouseButton, ClickType type) {
        minecraft.getConnection().clickOnServer(menu.containerId, slotId, mouseButton, type);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (super.keyPressed(keyCode, scanCode, modifiers)) {
            return true;
        }
        // Only the E key closes here; Minecraft's screen checks the inventory key binding, which
        // players can rebind, and also handles the hotbar number keys.
        if (keyCode == GLFW.GLFW_KEY_E) {
            onClose();
            return true;
        }
        return false;
    }

    /**
     * Always runs containerTick; Minecraft's screen instead closes the container once the player
     * is dead or removed.
     */
    @Override
    public final void tick() {
        containerTick();
    }

    protected void containerTick() {
    }

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }

    @Override
    public void removed() {
        if (minecraft.player != null) {
            menu.removed(minecraft.player);
        }
    }
}
