package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Inventory (host API): 36 slots (0-8 the hotbar), then 4 armour slots and the offhand. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public Component getDisplayName() {
        return Component.translatable("container.inventory");
    }

    /** Merges into matching stacks, then fills the first empty main slot; false when some is left. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack inSlot = items.get(i);
            if (!inSlot.isEmpty() && inSlot.isStackable() && ItemStack.isSameItemSameComponents(inSlot, stack)) {
                int amount = Math.min(inSlot.getMaxStackSize() - inSlot.getCount(), stack.getCount());
                inSlot.grow(amount);
                stack.shrink(amount);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(stack.getCount()));
            }
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) {
        // Whatever does not fit is lost here, whereas Minecraft drops it at the player's feet.
        add(stack);
    }

    @Override
    public int getContainerSize() {
        return 41;
    }

    @Override
    public boolean isEmpty() {
        return compartments.stream().flatMap(List::stream).allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) {
                return compartment.get(slot);
            }
            slot -= compartment.size();
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) {
                compartment.set(slot, stack);
                return;
            }
            slot -= compartment.size();
        }
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setChanged() {
    }

    @Override
    public boolean stillValid(Player player) {
        // This is always true here, whereas Minecraft returns false once this inventory's player
        // is removed or more than eight blocks away.
        return true;
    }

    @Override
    public void clearContent() {
        compartments.forEach(List::clear);
    }
}
