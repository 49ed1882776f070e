package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** Stand-in for Minecraft's DataComponents (host API): the item components the mod and host use. */
public final class DataComponents {
    public static final Map<String, DataComponentType<?>> BY_NAME = new LinkedHashMap<>();

    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data",
            data -> data.copyTag(), (tag, registries) -> CustomData.of((CompoundTag) tag));
    /**
     * Decodes any int; the game's codecs limit stack size to 1 to 99, max damage to positive and
     * damage to non-negative.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = integer("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = integer("max_damage");
    public static final DataComponentType<Integer> DAMAGE = integer("damage");
    /**
     * Saves only the plain text and loads a literal, so styling is lost; the game serialises the
     * full component.
     */
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name",
            name -> StringTag.valueOf(name.getString()), (tag, registries) -> Component.literal(tag.getAsString()));
    /**
     * Saves the enum constant name, where the game saves the lower-case serialised name.
     */
    public static final DataComponentType<Rarity> RARITY = register("rarity",
            rarity -> StringTag.valueOf(rarity.name()), (tag, registries) -> Rarity.valueOf(tag.getAsString()));
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments",
            DataComponents::saveEnchantments, DataComponents::loadEnchantments);

    private static DataComponentType<Integer> integer(String name) {
        return register(name, value -> new NumericTag(Tag.TAG_INT, value), (tag, registries) -> ((NumericTag) tag).getAsInt());
    }

    private static <T> DataComponentType<T> register(String name, Function<T, Tag> encoder,
                                                     BiFunction<Tag, HolderLookup.Provider, T> decoder) {
        DataComponentType<T> type = new DataComponentType<>("minecraft:" + name, encoder, decoder);
        BY_NAME.put(type.toString(), type);
        return type;
    }

    private static Tag saveEnchantments(ItemEnchantments enchantments) {
        CompoundTag tag = new CompoundTag();
        enchantments.entrySet().forEach(entry -> tag.putInt(entry.getKey().getRegisteredName(), entry.getValue()));
        return tag;
    }

    private static ItemEnchantments loadEnchantments(Tag tag, HolderLookup.Provider registries) {
        ItemEnchantments enchantments = ItemEnchantments.EMPTY;
        CompoundTag levels = (CompoundTag) tag;
        for (String id : levels.getAllKeys()) {
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id));
            enchantments = enchantments.withLevel(registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key), levels.getInt(id));
        }
        return enchantments;
    }

    private DataComponents() {
    }
}
