/*
 * A curio that always reports itself as an ender mask, so wearing it counts as a mask against
 * endermen.
 */
package net.welratra.tacticalgear.item;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class CurioGlassesItem extends CurioItem {
    @Override
    public boolean isEnderMask(SlotContext slotContext, EnderMan enderMan, ItemStack stack) {
        return true;
    }
}
