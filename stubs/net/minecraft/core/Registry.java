package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Registry (host API): ids to values, both ways. */
public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    /** The entry, or the registry's default entry (air for items and blocks), or null. */
    T get(ResourceLocation id);

    /** The entry's id, or the default id for a value this registry doesn't hold. */
    ResourceLocation getKey(T value);

    Optional<T> getOptional(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    Holder<T> wrapAsHolder(T value);

    int size();

    default Stream<T> stream() {
        return keySet().stream().map(this::get);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value);
        return value;
    }
}
