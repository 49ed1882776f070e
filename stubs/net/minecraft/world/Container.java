package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Stand-in for Minecraft's Container (host API): numbered item slots. */
public interface Container {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int amount);

    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    boolean stillValid(Player player);

    void clearContent();

    default int getMaxStackSize() {
        return 99;
    }

    default boolean canPlaceItem(int slot, ItemStack stack) {
        return true;
    }

    /** Valid while the block entity stands in its level and the player is within 8 blocks of it. */
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        var level = blockEntity.getLevel();
        var pos = blockEntity.getBlockPos();
        return level != null && level.getBlockEntity(pos) == blockEntity
                && player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D;
    }
}
