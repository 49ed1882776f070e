package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's RegistryAccess (host API): every registry of a running game. */
public interface RegistryAccess extends HolderLookup.Provider {
    static RegistryAccess fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
                Object registry = ((Registry<Object>) (Registry<?>) registries).get(registryKey.location());
                if (registry == null) {
                    throw new IllegalStateException("Missing registry: " + registryKey);
                }
                return (HolderLookup.RegistryLookup<T>) registry;
            }
        };
    }
}
