package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** Stand-in for Minecraft's Holder (host API): a registry entry, or a direct value. */
public interface Holder<T> {
    T value();

    boolean isBound();

    boolean is(TagKey<T> tag);

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(key::equals).orElse(false);
    }

    default String getRegisteredName() {
        return unwrapKey().map(key -> key.location().toString()).orElse("[unregistered]");
    }

    static <T> Holder<T> direct(T value) {
        return new Reference<>(null, value);
    }

    /** A registered entry: its key, its value and the tags it is in. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean isBound() {
            // Always true; the game's Reference needs both key and value bound.
            return true;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            // An entry whose tags were never bound just answers false; the game's Reference throws
            // until its tags are bound.
            return tags.contains(tag);
        }

        /** Stand-in for the host binding data-driven tags. */
        public void bindTag(TagKey<T> tag) {
            tags.add(tag);
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.ofNullable(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
