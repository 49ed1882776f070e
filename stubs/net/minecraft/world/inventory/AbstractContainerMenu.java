package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's AbstractContainerMenu (host API): slots, clicks (pick-up, place, swap,
 * shift-click), moving stacks between slot ranges, and syncing to the client's copy of the menu.
 */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    @Nullable
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    @Nullable
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }

    /** Stand-in for the host's synchronizer: the client's copy of this menu. */
    public void setRemoteMenu(@Nullable AbstractContainerMenu remote) {
        this.remote = remote;
    }

    /** Sends every changed slot, and the carried stack, to the client's copy of this menu. */
    public void broadcastChanges() {
        if (remote == null) {
            return;
        }
        for (int i = 0; i < slots.size() && i < remote.slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (!ItemStack.matches(stack, remote.slots.get(i).getItem())) {
                remote.slots.get(i).set(stack.copy());
            }
        }
        if (!ItemStack.matches(carried, remote.carried)) {
            remote.carried = carried.copy();
        }
    }

    /** The menu closes: what the player still holds on the cursor goes back to the inventory. */
    public void removed(Player player) {
        if (!player.level().isClientSide && !carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Every id outside the slots is ignored here, whereas Minecraft drops the carried stack
        // when the click lands outside the window.
        if (slotId < 0 || slotId >= slots.size()) {
            return;
        }
        Slot slot = slots.get(slotId);
        // Only PICKUP and QUICK_MOVE are handled here, whereas Minecraft also handles swap, throw,
        // clone and drag clicks.
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) {
                return;
            }
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                moved = quickMoveStack(player, slotId);
            }
            return;
        }
        ItemStack inSlot = slot.getItem();
        if (inSlot.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            }
        } else if (carried.isEmpty()) {
            carried = slot.safeTake(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2, player);
        } else if (slot.mayPlace(carried)) {
            if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            } else if (carried.getCount() <= slot.getMaxStackSize(carried) && slot.mayPickup(player)) {
                ItemStack taken = inSlot.copy();
                slot.setByPlayer(carried);
                slot.onTake(player, taken);
                carried = taken;
            }
        }
        slot.setChanged();
    }

    /** Merges the stack into matching stacks in [start, end), then into empty slots that accept it. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack inSlot = slot.getItem();
                int room = slot.getMaxStackSize(inSlot) - inSlot.getCount();
                if (!inSlot.isEmpty() && room > 0 && ItemStack.isSameItemSameComponents(stack, inSlot)) {
                    int amount = Math.min(room, stack.getCount());
                    stack.shrink(amount);
                    inSlot.grow(amount);
                    slot.setChanged();
                    moved = true;
                }
            }
        }
        // Every empty slot in range that accepts the stack takes a share here, whereas Minecraft
        // fills only the first such slot and then stops.
        for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.setByPlayer(stack.split(slot.getMaxStackSize(stack)));
                slot.setChanged();
                moved = true;
            }
        }
        return moved;
    }
}
