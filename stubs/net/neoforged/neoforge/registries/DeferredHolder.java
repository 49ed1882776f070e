package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** Stand-in for NeoForge's DeferredHolder (loader API): a registry entry named now and bound once it is registered. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    private Holder<R> bind(boolean throwOnMissing) {
        if (holder == null) {
            // A missing registry gives null here, so value() throws NullPointerException; NeoForge
            // throws IllegalStateException for a registry that is not present.
            Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
            holder = registry == null ? null : registry.getHolder(key).orElse(null);
            if (holder == null && throwOnMissing) {
                throw new NullPointerException("Trying to access unbound value: " + key);
            }
        }
        return holder;
    }

    @Override
    public R value() {
        return bind(true).value();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }

    @Override
    public boolean isBound() {
        return bind(false) != null;
    }

    @Override
    public boolean is(TagKey<R> tag) {
        return isBound() && holder.is(tag);
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeferredHolder<?, ?> holder && holder.key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
