/*
 * Serves the gear workbench screen on both sides: the server opens it on a block entity, and the
 * client rebuilds it from the block position in the buffer. Both paths end in one constructor that
 * adds the armor slot, then the inventory and hotbar. The table slot takes only this mod's armor,
 * one item at a time, and removed() gives back items only from the fallback container.
 */
package net.welratra.tacticalgear.menu;

import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.welratra.tacticalgear.registry.ModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slot layout: 0 is the table's armor slot, 1..27 the 27 main inventory slots, 28..36 the hotbar.
 * The index constants below depend on this order of addSlot calls.
 */
public class GearWorkbenchMenu extends AbstractContainerMenu {
    public static final int ARMOR_SLOT = 0;

    /**
     * Both bounds are exclusive ends, as moveItemStackTo expects. INVENTORY_END is also the first
     * hotbar index.
     */
    private static final int INVENTORY_START = 1;
    /**
     * Worked: main slots are 1..27, so INVENTORY_END is 28; the hotbar is 28..36, so HOTBAR_END is
     * 37.
     */
    private static final int INVENTORY_END = 28;
    private static final int HOTBAR_END = 37;

    private static final int ARMOR_X = 98;
    private static final int ARMOR_Y = 36;

    private final BlockPos pos;
    /**
     * Either the workbench block entity or the fallback container; removed() tells them apart by
     * type.
     */
    private final Container table;

    public GearWorkbenchMenu(int id, Inventory inventory, RegistryFriendlyByteBuf data) {
        // The client reads the position the server wrote when it opened the menu.
        this(id, inventory, data.readBlockPos());
    }

    private GearWorkbenchMenu(int id, Inventory inventory, BlockPos pos) {
        // With no workbench at pos, both workbench menus fall back to a private one-slot container;
        // removed() hands its item back to the player.
        this(id, inventory, ArmorCraftingMenu.containerAt(inventory.player, pos), pos);
    }

    public GearWorkbenchMenu(int id, Inventory inventory, GearWorkbenchBlockEntity workbench) {
        this(id, inventory, workbench, workbench.getBlockPos());
    }

    private GearWorkbenchMenu(int id, Inventory inventory, Container table, BlockPos pos) {
        super(ModMenus.GEAR_WORKBENCH.get(), id);
        this.pos = pos;
        this.table = table;

        // mayPlace and the limit of 1 hold for clicks and for quickMoveStack alike, since
        // moveItemStackTo checks both on the target slot.
        addSlot(new Slot(table, 0, ARMOR_X, ARMOR_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return ArmorCraftingMenu.isModArmor(stack);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main grid rows sit at y 84, 102 and 120; the hotbar is below them at 142.
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    public BlockPos pos() {
        return pos;
    }

    /** The armor in the table's slot, as the client or server menu sees it. */
    public ItemStack armor() {
        return getSlot(ARMOR_SLOT).getItem();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (slot == null || !slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack result = stack.copy();

        if (index == ARMOR_SLOT) {
            // Reverse order fills from the hotbar end first, across all 36 player slots.
            if (!moveItemStackTo(stack, INVENTORY_START, HOTBAR_END, true)) {
                return ItemStack.EMPTY;
            }
            slot.onQuickCraft(stack, result);
        } else if (ArmorCraftingMenu.isModArmor(stack) && !getSlot(ARMOR_SLOT).hasItem()) {
            // This mod's armor goes into the empty table slot; anything else swaps between the
            // main inventory and the hotbar.
            if (!moveItemStackTo(stack, ARMOR_SLOT, INVENTORY_START, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index < INVENTORY_END) {
            if (!moveItemStackTo(stack, INVENTORY_END, HOTBAR_END, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index < HOTBAR_END && !moveItemStackTo(stack, INVENTORY_START, INVENTORY_END, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // Nothing moved: returning EMPTY ends the repeated quick-move loop in
        // AbstractContainerMenu instead of retrying the same slot.
        if (stack.getCount() == result.getCount()) {
            return ItemStack.EMPTY;
        }

        slot.onTake(player, stack);
        return result;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Only the fallback container is emptied. A real workbench keeps its armor stored.
        if (!(table instanceof GearWorkbenchBlockEntity) && !player.level().isClientSide) {
            // Empties the fallback slot, only on the server, and returns what was there so it can
            // go back to the player.
            ItemStack leftover = table.removeItemNoUpdate(0);
            if (!leftover.isEmpty()) {
                // placeItemBackInInventory drops whatever does not fit, so a full inventory does
                // not swallow the item.
                player.getInventory().placeItemBackInInventory(leftover);
            }
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // 64.0 is 8 blocks squared, measured from the block centre.
        return player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D;
    }
}
