package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Curios' SlotContext (library API): which slot of which wearer. */
public record SlotContext(String identifier, LivingEntity entity, int index, boolean cosmetic, boolean visible) {
}
