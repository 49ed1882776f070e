package net.minecraft.world.item.enchantment;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;

/** Stand-in for Minecraft's Enchantments (host API): keys of a few enchantments, registered with their curse tag. */
public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", false);
    public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking", false);
    public static final ResourceKey<Enchantment> BINDING_CURSE = register("binding_curse", true);
    public static final ResourceKey<Enchantment> VANISHING_CURSE = register("vanishing_curse", true);

    private static ResourceKey<Enchantment> register(String id, boolean curse) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(id));
        // Registered in a built-in registry at class load; Minecraft loads enchantments and the
        // curse tag from data packs instead.
        var holder = ((MappedRegistry<Enchantment>) BuiltInRegistries.ENCHANTMENT)
                .register(key, new Enchantment(Component.translatable("enchantment.minecraft." + id)));
        if (curse) {
            holder.bindTag(EnchantmentTags.CURSE);
        }
        return key;
    }

    private Enchantments() {
    }
}
