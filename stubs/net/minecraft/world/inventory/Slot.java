package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Slot (host API): one container slot shown at a place in a menu. */
public class Slot {
    private final int slot;
    public final Container container;
    /** This slot's index in its menu, set when the menu adds it. */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setByPlayer(ItemStack stack) {
        set(stack);
    }

    public void setChanged() {
        container.setChanged();
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    public int getMaxStackSize() {
        return container.getMaxStackSize();
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    public ItemStack remove(int amount) {
        return container.removeItem(slot, amount);
    }

    public void onTake(Player player, ItemStack stack) {
        setChanged();
    }

    public void onQuickCraft(ItemStack moved, ItemStack original) {
    }

    /** Puts up to amount of the stack in this slot and returns what is left of it. */
    public ItemStack safeInsert(ItemStack stack, int amount) {
        if (stack.isEmpty() || !mayPlace(stack)) {
            return stack;
        }
        ItemStack current = getItem();
        int moved = Math.min(Math.min(amount, stack.getCount()), getMaxStackSize(stack) - current.getCount());
        if (moved <= 0) {
            return stack;
        }
        if (current.isEmpty()) {
            setByPlayer(stack.split(moved));
        } else if (ItemStack.isSameItemSameComponents(current, stack)) {
            stack.shrink(moved);
            current.grow(moved);
            setByPlayer(current);
        }
        return stack;
    }

    /** Takes up to amount from this slot when the player may, and reports the take. */
    public ItemStack safeTake(int amount, Player player) {
        if (!mayPickup(player)) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = remove(amount);
        if (!taken.isEmpty()) {
            onTake(player, taken);
        }
        return taken;
    }
}
