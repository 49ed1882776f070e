package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** Stand-in for Minecraft's DataComponentPatch (host API): components set (present) or removed (empty) on a stack. */
public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    private final Map<DataComponentType<?>, Optional<?>> changes;

    public DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
        this.changes = new LinkedHashMap<>(changes);
    }

    public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() {
        return changes.entrySet();
    }

    public boolean isEmpty() {
        return changes.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataComponentPatch patch && patch.changes.equals(changes);
    }

    @Override
    public int hashCode() {
        return changes.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map's own form; the game writes set entries as type=>value and removed ones
        // as !type.
        return changes.toString();
    }
}
