/*
 * Menu for a workbench that does two jobs: crafting the selected recipe into a one-item result
 * slot, and repairing damaged mod armor in one repair slot with iron ingots from the player's
 * inventory. The result slot is backed by a private one-slot container. updateCraftResult refills
 * that container when a recipe is picked, when an item is taken, and before each server broadcast,
 * so the slot follows whether the player can craft. The repair slot is backed by the workbench
 * block entity when one is found; otherwise it uses a temporary one-slot container that is emptied
 * into the player's inventory on close. Slot indices are 0 result, 1 repair, 2–28 main inventory
 * and 29–37 hotbar.
 */
package net.welratra.tacticalgear.menu;

import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.welratra.tacticalgear.crafting.CraftingRecipe;
import net.welratra.tacticalgear.registry.ModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class ArmorCraftingMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0;
    public static final int REPAIR_SLOT = 1;

    /**
     * Range bounds for quick moves, with each end value exclusive: main inventory is 2–28 and
     * hotbar is 29–37, matching the order in which the constructor adds slots.
     */
    private static final int INVENTORY_START = 2;
    private static final int INVENTORY_END = 29;
    private static final int HOTBAR_END = 38;

    private static final int RESULT_X = 15;
    private static final int RESULT_Y = 60;
    private static final int REPAIR_X = 15;
    private static final int REPAIR_Y = 86;

    private final BlockPos pos;
    private final Player player;
    private final SimpleContainer result = new SimpleContainer(1);
    private final Container repair;
    /**
     * Recipe chosen through selectRecipe; null keeps the result slot empty and blocks pickup.
     */
    private CraftingRecipe selectedRecipe;

    /**
     * Client-side constructor: reads the workbench position sent with the open request and
     * resolves the container from the local level.
     */
    public ArmorCraftingMenu(int id, Inventory inventory, RegistryFriendlyByteBuf data) {
        this(id, inventory, data.readBlockPos());
    }

    private ArmorCraftingMenu(int id, Inventory inventory, BlockPos pos) {
        this(id, inventory, containerAt(inventory.player, pos), pos);
    }

    /**
     * Server-side constructor given the container directly; a container that is not a workbench
     * block entity gets BlockPos.ZERO as its position, and stillValid measures distance from that.
     */
    public ArmorCraftingMenu(int id, Inventory inventory, Container workbench) {
        this(id, inventory, workbench, workbench instanceof GearWorkbenchBlockEntity entity ? entity.getBlockPos() : BlockPos.ZERO);
    }

    private ArmorCraftingMenu(int id, Inventory inventory, Container workbench, BlockPos pos) {
        super(ModMenus.ARMOR_CRAFTING.get(), id);
        this.pos = pos;
        this.player = inventory.player;
        this.repair = workbench;

        // Output-only slot: nothing can be placed in it, and it can be picked up only while the
        // selected recipe is still craftable from the player's inventory.
        addSlot(new Slot(result, 0, RESULT_X, RESULT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public boolean mayPickup(Player player) {
                return selectedRecipe != null && selectedRecipe.canCraft(player.getInventory());
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // Ingredients are consumed only on the server, and only if the recipe is still
                // craftable at the moment of taking; updateCraftResult then refills or clears the
                // slot for the next craft.
                if (!player.level().isClientSide && selectedRecipe != null && selectedRecipe.canCraft(player.getInventory())) {
                    selectedRecipe.consumeIngredients(player.getInventory());
                }
                updateCraftResult();
                super.onTake(player, stack);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public int getMaxStackSize(ItemStack stack) {
                return 1;
            }
        });

        // Accepts only damageable armor from the mod namespace, one item at a time.
        addSlot(new Slot(repair, 0, REPAIR_X, REPAIR_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return isModArmor(stack) && stack.isDamageableItem();
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        // Main inventory rows use player inventory indices 9–35, spaced 18 pixels apart from y
        // 134; the hotbar, indices 0–8, follows at y 192. This order must match the slot index
        // constants.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 134 + row * 18));
            }
        }

        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, 8 + column * 18, 192));
        }
    }

    /**
     * Falls back to a new one-slot container when no workbench block entity is at pos, so the menu
     * still opens; removed() returns anything left in that container.
     */
    static Container containerAt(Player player, BlockPos pos) {
        return player.level().getBlockEntity(pos) instanceof GearWorkbenchBlockEntity workbench ? workbench : new SimpleContainer(1);
    }

    public BlockPos pos() {
        return pos;
    }

    public CraftingRecipe getSelectedRecipe() {
        return selectedRecipe;
    }

    /**
     * Recomputes the result at once instead of waiting for the next broadcast.
     */
    public void selectRecipe(CraftingRecipe recipe) {
        this.selectedRecipe = recipe;
        updateCraftResult();
    }

    /**
     * Shows the recipe output when it is craftable from the player's inventory, otherwise an empty
     * stack. setItem is skipped when the stack already matches, so an unchanged result isn't
     * replaced on every broadcast.
     */
    private void updateCraftResult() {
        ItemStack next = selectedRecipe != null && selectedRecipe.canCraft(player.getInventory())
                ? selectedRecipe.getResult()
                : ItemStack.EMPTY;

        if (!ItemStack.matches(next, result.getItem(0))) {
            result.setItem(0, next);
        }
    }

    @Override
    public void broadcastChanges() {
        // Recomputing on the server before each sync lets the result slot follow inventory changes
        // made outside this menu, such as gaining or losing ingredients.
        if (!player.level().isClientSide) {
            updateCraftResult();
        }

        super.broadcastChanges();
    }

    public ItemStack getArmorToRepair() {
        return repair.getItem(0);
    }

    /**
     * Zero when there is nothing to repair; otherwise the iron-ingot cost from
     * calculateRepairCost.
     */
    public int getRepairCost() {
        ItemStack armor = getArmorToRepair();
        if (armor.isEmpty() || !armor.isDamaged() || !isModArmor(armor)) {
            return 0;
        }

        return calculateRepairCost(armor);
    }

    public boolean canRepair() {
        ItemStack armor = getArmorToRepair();
        return !armor.isEmpty()
                && armor.isDamaged()
                && isModArmor(armor)
                && hasRepairResources(player, getRepairCost());
    }

    /**
     * True if any inventory slot holds at least one iron ingot, whatever the repair actually
     * needs.
     */
    public boolean hasIronInInventory() {
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (inventory.getItem(i).is(Items.IRON_INGOT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rechecks the armor and the given player's iron before spending, and returns silently if
     * either check fails. On success it removes the ingots, resets damage to zero and sets the
     * slot again before changes are broadcast.
     */
    public void repairArmor(Player player) {
        ItemStack armor = repair.getItem(0);
        if (armor.isEmpty() || !armor.isDamaged() || !isModArmor(armor)) {
            return;
        }

        int cost = calculateRepairCost(armor);
        if (!hasRepairResources(player, cost)) {
            return;
        }

        consumeRepairResources(player, cost);
        armor.setDamageValue(0);
        repair.setItem(0, armor);
        broadcastChanges();
    }

    /**
     * Cost is ceil(5 × damage fraction) plus one per enchantment, plus 2 more if any curse is
     * present, with a minimum of 1. Example: 50 damage out of 200 gives ceil(1.25) = 2; with a
     * single curse enchantment the cost is 2 + 2 + 1 = 5. Both callers check isDamaged first.
     */
    private int calculateRepairCost(ItemStack armor) {
        float damageRatio = (float) armor.getDamageValue() / armor.getMaxDamage();
        int baseCost = 5;
        int enchantmentCost = 0;

        if (EnchantmentHelper.hasTag(armor, EnchantmentTags.CURSE)) {
            enchantmentCost += 2;
        }

        enchantmentCost += armor.getEnchantments().size();
        int totalCost = (int) Math.ceil(baseCost * damageRatio) + enchantmentCost;
        return Math.max(1, totalCost);
    }

    /**
     * Sums iron ingots across inventory slots and stops as soon as the total reaches the need; a
     * need of zero or less returns true.
     */
    private static boolean hasRepairResources(Player player, int ironNeeded) {
        Inventory inventory = player.getInventory();
        int found = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(Items.IRON_INGOT)) {
                found += stack.getCount();
                if (found >= ironNeeded) {
                    return true;
                }
            }
        }
        return found >= ironNeeded;
    }

    /**
     * Takes iron from slots in index order until the cost is paid. Callers check
     * hasRepairResources first; with too little iron, the loop just ends at the last slot with
     * less taken.
     */
    private static void consumeRepairResources(Player player, int ironNeeded) {
        Inventory inventory = player.getInventory();
        int remaining = ironNeeded;
        for (int i = 0; i < inventory.getContainerSize() && remaining > 0; i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(Items.IRON_INGOT)) {
                int taken = Math.min(stack.getCount(), remaining);
                stack.shrink(taken);
                remaining -= taken;
                if (stack.isEmpty()) {
                    inventory.setItem(i, ItemStack.EMPTY);
                }
            }
        }
    }

    /**
     * Mod armor means an ArmorItem whose registry key namespace equals the fixed string below;
     * armor from any other namespace is refused by the repair slot and the repair logic.
     */
    public static boolean isModArmor(ItemStack stack) {
        if (!(stack.getItem() instanceof ArmorItem)) {
            return false;
        }

        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return "caps_awim_tactical_gear_rework".equals(key.getNamespace());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (slot == null || !slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack result = stack.copy();

        // Shift-clicking the result crafts one fresh copy from the recipe instead of moving the
        // slot's stack. The copy fills inventory and hotbar from the last slot backwards, and
        // ingredients are spent only after that move succeeds.
        if (index == RESULT_SLOT) {
            if (selectedRecipe == null || !selectedRecipe.canCraft(player.getInventory())) {
                return ItemStack.EMPTY;
            }

            ItemStack single = selectedRecipe.getResult();
            single.setCount(1);
            if (!moveItemStackTo(single, INVENTORY_START, HOTBAR_END, true)) {
                return ItemStack.EMPTY;
            }
            selectedRecipe.consumeIngredients(player.getInventory());
            updateCraftResult();
            slot.onQuickCraft(single, result);
            return result;
        } else if (index == REPAIR_SLOT) {
            if (!moveItemStackTo(stack, INVENTORY_START, HOTBAR_END, true)) {
                return ItemStack.EMPTY;
            }
            slot.onQuickCraft(stack, result);
        } else if (index < INVENTORY_END) {
            if (isModArmor(stack) && stack.isDamageableItem()) {
                if (!moveItemStackTo(stack, REPAIR_SLOT, INVENTORY_START, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (!moveItemStackTo(stack, INVENTORY_END, HOTBAR_END, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index < HOTBAR_END) {
            if (isModArmor(stack) && stack.isDamageableItem()) {
                if (!moveItemStackTo(stack, REPAIR_SLOT, INVENTORY_START, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (!moveItemStackTo(stack, INVENTORY_START, INVENTORY_END, false)) {
                return ItemStack.EMPTY;
            }
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // The count is unchanged, so nothing moved and an empty stack is reported.
        if (stack.getCount() == result.getCount()) {
            return ItemStack.EMPTY;
        }

        slot.onTake(player, stack);
        updateCraftResult();
        return result;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Only the temporary fallback container is emptied, on the server; a workbench block
        // entity keeps its repair item.
        if (!(repair instanceof GearWorkbenchBlockEntity) && !player.level().isClientSide) {
            ItemStack leftover = repair.removeItemNoUpdate(0);
            if (!leftover.isEmpty()) {
                player.getInventory().placeItemBackInInventory(leftover);
            }
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // Valid while the player is within 8 blocks (64 squared) of the workbench block's center.
        return player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D;
    }
}
