/*
 * Lets the player fit or remove a night-vision module and a gas-mask module on the helmet they are
 * wearing, using a temporary two-slot container. On opening, the helmet's current modules are read
 * through HelmetModules and copies are placed in the slots; the originals and the helmet's initial
 * state are kept for comparison. Nothing is written while the menu is open. On closing, the server
 * writes the slot contents back onto the worn helmet or returns the items to the player, and the
 * client just discards its copies. Slot indices are 0 NVG, 1 gas mask, 2–28 main inventory and
 * 29–37 hotbar.
 */
package net.welratra.tacticalgear.menu;

import net.welratra.tacticalgear.armor.HelmetModules;
import net.welratra.tacticalgear.item.HelmetModuleItem;
import net.welratra.tacticalgear.registry.ModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class HelmetModulesMenu extends AbstractContainerMenu {
    public static final int NVG_SLOT = 0;
    public static final int GAS_MASK_SLOT = 1;

    private static final int INVENTORY_START = 2;
    private static final int INVENTORY_END = 29;
    private static final int HOTBAR_END = 38;

    private final SimpleContainer modules = new SimpleContainer(2);
    /**
     * Stack in the head slot when the menu opened; stillValid and removed compare the worn item
     * against it by item type only.
     */
    private final ItemStack helmet;
    private final HelmetModules.State initialState;
    private final ItemStack initialNvg;
    private final ItemStack initialGasMask;

    /**
     * The buffer is unused; on both sides the helmet comes from the player's own head slot.
     */
    public HelmetModulesMenu(int id, Inventory inventory, RegistryFriendlyByteBuf data) {
        this(id, inventory);
    }

    public HelmetModulesMenu(int id, Inventory inventory) {
        super(ModMenus.HELMET_MODULES.get(), id);
        this.helmet = inventory.player.getItemBySlot(EquipmentSlot.HEAD);

        addSlot(new Slot(modules, NVG_SLOT, 62, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return isModule(stack, HelmetModuleItem.Kind.NVG);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        addSlot(new Slot(modules, GAS_MASK_SLOT, 98, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return isModule(stack, HelmetModuleItem.Kind.GAS_MASK);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }

        initialState = HelmetModules.state(helmet);
        // Modules stay empty when no helmet is worn. The slots get copies, so edits made in the
        // menu leave initialNvg and initialGasMask unchanged for the comparison in removed.
        ItemStack nvg = ItemStack.EMPTY;
        ItemStack gasMask = ItemStack.EMPTY;
        if (!helmet.isEmpty() && inventory.player.level() != null) {
            nvg = HelmetModules.nvgModule(helmet, inventory.player.registryAccess());
            gasMask = HelmetModules.gasMaskModule(helmet, inventory.player.registryAccess());
        }
        initialNvg = nvg;
        initialGasMask = gasMask;
        modules.setItem(NVG_SLOT, nvg.copy());
        modules.setItem(GAS_MASK_SLOT, gasMask.copy());
    }

    private static boolean isModule(ItemStack stack, HelmetModuleItem.Kind kind) {
        return stack.getItem() instanceof HelmetModuleItem module && module.kind() == kind;
    }

    public ItemStack helmet() {
        return helmet;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if (player.level().isClientSide) {
            modules.clearContent();
            return;
        }

        ItemStack worn = player.getItemBySlot(EquipmentSlot.HEAD);
        ItemStack nvg = modules.getItem(NVG_SLOT);
        ItemStack gasMask = modules.getItem(GAS_MASK_SLOT);
        // If the helmet was taken off or swapped, no helmet is changed: it keeps its own modules, so
        // only the modules the player placed go back to the player.
        if (worn.isEmpty() || !ItemStack.isSameItem(worn, helmet)) {
            if (!ItemStack.matches(nvg, initialNvg)) {
                giveBack(player, nvg);
            }
            if (!ItemStack.matches(gasMask, initialGasMask)) {
                giveBack(player, gasMask);
            }
            modules.clearContent();
            return;
        }

        // An integrated helmet is not rewritten; whatever sits in both slots goes to the player.
        if (HelmetModules.isIntegrated(worn)) {
            giveBack(player, nvg);
            giveBack(player, gasMask);
            modules.clearContent();
            return;
        }

        // A module counts as present if its slot holds one, or if the helmet reported it at
        // opening without a module stack to show. Example: the initial state has nvg but nvgModule
        // returned empty, so the slot stays empty and hasNvg is still true.
        boolean hasNvg = !nvg.isEmpty() || initialState.nvg() && initialNvg.isEmpty();
        boolean hasGasMask = !gasMask.isEmpty() || initialState.gasMask() && initialGasMask.isEmpty();
        ItemStack updated = HelmetModules.withModules(worn, hasNvg, hasGasMask, nvg, gasMask, player.registryAccess());
        // An empty result from withModules leaves the worn helmet unchanged and returns both slot
        // items to the player.
        if (updated.isEmpty()) {
            giveBack(player, nvg);
            giveBack(player, gasMask);
        } else {
            player.setItemSlot(EquipmentSlot.HEAD, updated);
            // Syncs the changed head slot to the client through the player's own inventory menu.
            player.inventoryMenu.broadcastChanges();
        }
        modules.clearContent();
    }

    /**
     * Places a copy, so the player gets a different stack from the one the modules container holds
     * until clearContent.
     */
    private static void giveBack(Player player, ItemStack stack) {
        if (!stack.isEmpty()) {
            player.getInventory().placeItemBackInInventory(stack.copy());
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu if the helmet captured at opening is empty or if a different item is now
        // worn.
        return !helmet.isEmpty() && ItemStack.isSameItem(player.getItemBySlot(EquipmentSlot.HEAD), helmet);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (slot == null || !slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack result = stack.copy();
        // Module slots empty into inventory, filling from the hotbar end first.
        if (index < INVENTORY_START) {
            if (!moveItemStackTo(stack, INVENTORY_START, HOTBAR_END, true)) {
                return ItemStack.EMPTY;
            }
            slot.onQuickCraft(stack, result);
        } else if (isModule(stack, HelmetModuleItem.Kind.NVG)) {
            if (!moveItemStackTo(stack, NVG_SLOT, NVG_SLOT + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (isModule(stack, HelmetModuleItem.Kind.GAS_MASK)) {
            if (!moveItemStackTo(stack, GAS_MASK_SLOT, GAS_MASK_SLOT + 1, false)) {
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
        return result;
    }
}
