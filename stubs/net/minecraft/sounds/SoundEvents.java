package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's SoundEvents (host API): the vanilla sounds the mod names. */
public final class SoundEvents {
    public static final SoundEvent LEVER_CLICK = register("block.lever.click");
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC =
            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(register("item.armor.equip_generic"));

    private static SoundEvent register(String id) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, location, new SoundEvent(location));
    }

    private SoundEvents() {
    }
}
