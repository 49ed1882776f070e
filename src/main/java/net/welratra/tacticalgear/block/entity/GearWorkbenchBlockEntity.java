/*
 * Holds the workbench's single-slot container and writes it into the block entity's NBT. It is
 * also the MenuProvider: every opening builds a GearWorkbenchMenu over this same container.
 * removeItem, setItem and clearContent call setChanged so the chunk gets saved, while
 * removeItemNoUpdate leaves that to its caller. GeckoLib reads the instance cache when drawing the
 * table.
 */
package net.welratra.tacticalgear.block.entity;

import net.welratra.tacticalgear.menu.GearWorkbenchMenu;
import net.welratra.tacticalgear.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The workbench's one slot. Slot 0 holds the armor that both the customization and the repair
 * screens work on; it stays in the table when a menu closes and is saved with the block entity.
 */
public class GearWorkbenchBlockEntity extends BlockEntity implements Container, MenuProvider, GeoBlockEntity {
    /**
     * Fixed at one slot. getContainerSize reports the list's size, but isEmpty checks only index
     * 0, so adding slots needs isEmpty changed as well.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(1, ItemStack.EMPTY);
    /**
     * Created once per block entity. GeckoLib keeps this instance's animation state in it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GearWorkbenchBlockEntity(BlockPos pos, BlockState state) {
        // Resolves the registered type when the entity is constructed, so block entities can only
        // be made after registration has finished.
        super(ModBlockEntities.GEAR_WORKBENCH.get(), pos, state);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Writes the slot list under the Items key. An empty slot is left out of the list.
        ContainerHelper.saveAllItems(tag, items, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clearing first matters because loadAllItems only fills slots present in the tag. A slot
        // saved as empty is absent, so without the clear a stale stack would stay.
        items.clear();
        ContainerHelper.loadAllItems(tag, items, registries);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        // Only slot 0 is checked.
        return items.get(0).isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        // No bounds check: any slot other than 0 throws from the list.
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Splits up to amount off the slot. The result is empty when the slot is empty or amount
        // is zero or less, and then the entity is not marked changed.
        ItemStack removed = ContainerHelper.removeItem(items, slot, amount);
        if (!removed.isEmpty()) {
            setChanged();
        }
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Sets the slot to empty and returns the old stack without calling setChanged, so a caller
        // that keeps this change must mark the entity dirty itself.
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores the given stack instance itself rather than a copy, and marks the entity changed
        // even when the slot already held that stack.
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // False once this block entity is removed or the player has moved out of reach, which
        // closes any open menu.
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // NonNullList.clear resets every element to EMPTY rather than shrinking the list, so the
        // size stays 1.
        items.clear();
        setChanged();
    }

    @Override
    public Component getDisplayName() {
        // The language files must define this key; without it the title shows the raw key.
        return Component.translatable("container.caps_awim_tactical_gear_rework.armor_customization");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // A new menu for each opening, all backed by this one container, so every viewer sees and
        // changes the same slot.
        return new GearWorkbenchMenu(containerId, inventory, this);
    }

    /**
     * No controllers are registered, so the table is drawn without animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    /**
     * Returns the cache built once in the field initializer instead of making a new one per call.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
