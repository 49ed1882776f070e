package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's MobEffects (host API): the vanilla effects the mod names. */
public final class MobEffects {
    /**
     * Only these four effects are registered here, unlike Minecraft, whose MobEffects registers
     * every vanilla effect.
     */
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", true);
    public static final Holder<MobEffect> POISON = register("poison", false);
    public static final Holder<MobEffect> CONFUSION = register("nausea", false);
    public static final Holder<MobEffect> BLINDNESS = register("blindness", false);

    private static Holder<MobEffect> register(String id, boolean beneficial) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(
                Registry.register(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(id), new MobEffect(beneficial)));
    }

    private MobEffects() {
    }
}
