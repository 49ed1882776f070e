package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's MappedRegistry (host API): a registry in registration order, with an optional default. */
public class MappedRegistry<T> implements Registry<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    /**
     * A non-null default gives the lookups of the game's DefaultedMappedRegistry; the game's plain
     * MappedRegistry has no default.
     */
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /**
     * Unlike the game, a duplicate value isn't rejected (the later holder replaces it in byValue),
     * and the registry never freezes, so registering works at any time.
     */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (byId.containsKey(entryKey.location())) {
            throw new IllegalStateException("Duplicate registration for " + entryKey.location());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
        byId.put(entryKey.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        if (holder == null && defaultId != null) {
            holder = byId.get(defaultId);
        }
        return holder == null ? null : holder.value();
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder.key().location() : defaultId;
    }

    @Override
    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byId.get(entryKey.location()));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return getHolder(entryKey);
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public int size() {
        return byId.size();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(Holder.Reference::value).iterator();
    }
}
