package net.minecraft.core.component;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;

/** Stand-in for Minecraft's DataComponentType (host API): a typed component with its save format. */
public final class DataComponentType<T> {
    private final String name;
    /**
     * The game's type holds a Codec and StreamCodec; this one maps straight to NBT tags.
     */
    private final Function<T, Tag> encoder;
    private final BiFunction<Tag, HolderLookup.Provider, T> decoder;

    DataComponentType(String name, Function<T, Tag> encoder, BiFunction<Tag, HolderLookup.Provider, T> decoder) {
        this.name = name;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public Tag encode(Object value) {
        @SuppressWarnings("unchecked")
        T typed = (T) value;
        return encoder.apply(typed);
    }

    public T decode(Tag tag, HolderLookup.Provider registries) {
        return decoder.apply(tag, registries);
    }

    @Override
    public String toString() {
        return name;
    }
}
