package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.EnderManAngerEvent;

/**
 * Stand-in for Minecraft's EnderMan (host API). It takes a player in its line of sight as staring
 * at it (the stand-in has no view geometry), unless something the player wears masks the gaze:
 * listeners cancel the anger event for that.
 */
public class EnderMan extends LivingEntity {
    public EnderMan(Level level) {
        super(level);
    }

    public boolean isLookingAtMe(Player player) {
        return !NeoForge.EVENT_BUS.post(new EnderManAngerEvent(this, player)).isCanceled();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return ItemStack.EMPTY;
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
    }
}
