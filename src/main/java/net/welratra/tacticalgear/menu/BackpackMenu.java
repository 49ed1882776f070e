/*
 * Builds the slots for the backpack in the player's hand and wires shift-click between backpack
 * and player inventory. Contents go through BackpackInventory, built on the held stack with the
 * size the BackpackItem reports; stillValid closes the menu once that stack leaves the hand.
 */
package net.welratra.tacticalgear.menu;

import net.welratra.tacticalgear.item.BackpackItem;
import net.welratra.tacticalgear.registry.ModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slot layout: the backpack's slots first, in rows of 9, then the 27 main inventory slots and the
 * hotbar. The backpack is the stack held in the hand the menu was opened from.
 */
public class BackpackMenu extends AbstractContainerMenu {
    private final InteractionHand hand;
    private final ItemStack backpack;
    private final BackpackInventory contents;
    private final int rows;

    public BackpackMenu(int id, Inventory inventory, RegistryFriendlyByteBuf data) {
        // The opener must write the hand's ordinal as one byte; the client rebuilds the menu from
        // that hand.
        this(id, inventory, InteractionHand.values()[data.readByte()]);
    }

    public BackpackMenu(int id, Inventory inventory, InteractionHand hand) {
        super(ModMenus.BACKPACK.get(), id);
        this.hand = hand;
        this.backpack = inventory.player.getItemInHand(hand);
        // A held item that is not a BackpackItem gives size 0: no backpack slots and zero rows.
        int size = backpack.getItem() instanceof BackpackItem item ? item.inventorySize() : 0;
        this.contents = new BackpackInventory(backpack, size, inventory.player.registryAccess());
        // Rounds up: 20 slots give (20 + 8) / 9 = 3 rows.
        this.rows = (size + 8) / 9;

        for (int slot = 0; slot < size; slot++) {
            // Slot 10 lands at column 1, row 1: x = 8 + 18 = 26, y = 18 + 18 = 36.
            addSlot(new Slot(contents, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return contents.canPlaceItem(getContainerSlot(), stack);
                }
            });
        }

        // The player's inventory sits below the backpack rows, 14 pixels down for its label.
        int inventoryTop = 31 + rows * 18;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9..35 are the main grid; 0..8 are the hotbar, added last.
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, inventoryTop + row * 18));
            }
        }

        for (int column = 0; column < 9; column++) {
            // 58 is the three inventory rows (54 pixels) plus a 4 pixel gap above the hotbar.
            addSlot(new Slot(inventory, column, 8 + column * 18, inventoryTop + 58));
        }
    }

    /** Rows of backpack slots, the last one possibly partial. */
    public int rows() {
        return rows;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (slot == null || !slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack result = stack.copy();
        int size = contents.getContainerSize();

        // Backpack slots occupy indices below size, so a backpack item moves into the player
        // slots, filling from the last hotbar slot backward; a player item moves into the
        // backpack, where mayPlace can refuse it.
        if (index < size) {
            if (!moveItemStackTo(stack, size, slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(stack, 0, size, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return result;
    }

    /** Open only while the same backpack stack stays in the hand it was opened from. */
    @Override
    public boolean stillValid(Player player) {
        // Compares identity, not contents: moving or replacing the stack, even with an equal one,
        // closes the menu.
        return player.getItemInHand(hand) == backpack;
    }
}
