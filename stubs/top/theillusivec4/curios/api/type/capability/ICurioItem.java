package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/** Stand-in for Curios' ICurioItem (library API): an item's behaviour while worn in a curio slot. */
public interface ICurioItem {
    default boolean canEquip(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    default boolean isEnderMask(SlotContext slotContext, EnderMan enderMan, ItemStack stack) {
        return false;
    }
}
