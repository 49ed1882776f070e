package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Stand-in for Minecraft's BuiltInRegistries (host API). Items and blocks default to air, so an
 * unknown id gives AIR. The enchantment registry, data-driven in the game, is held here too.
 */
public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null);

    public static final Registry<Block> BLOCK = create(Registries.BLOCK, "air");
    public static final Registry<Item> ITEM = create(Registries.ITEM, "air");
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = create(Registries.ARMOR_MATERIAL, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<MenuType<?>> MENU = create(Registries.MENU, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB, null);
    public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT, null);
    public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT, null);
    public static final Registry<Enchantment> ENCHANTMENT = create(Registries.ENCHANTMENT, null);

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key, String defaultId) {
        MappedRegistry<T> registry = new MappedRegistry<>(key, defaultId == null ? null : ResourceLocation.withDefaultNamespace(defaultId));
        REGISTRY.register(ResourceKey.create(REGISTRY.key(), key.location()), registry);
        return registry;
    }

    private BuiltInRegistries() {
    }
}
