package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

/** Stand-in for Minecraft's ItemEnchantments (host API): an immutable enchantment-to-level map. */
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    private final Map<Holder<Enchantment>, Integer> levels;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
        this.levels = levels;
    }

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    /** A copy with the enchantment at this level; level 0 or less removes it. */
    public ItemEnchantments withLevel(Holder<Enchantment> enchantment, int level) {
        // Minecraft's ItemEnchantments has no withLevel; its Mutable.set also caps levels at 255,
        // which this does not.
        Map<Holder<Enchantment>, Integer> copy = new LinkedHashMap<>(levels);
        if (level > 0) {
            copy.put(enchantment, level);
        } else {
            copy.remove(enchantment);
        }
        return new ItemEnchantments(copy);
    }

    public Set<Holder<Enchantment>> keySet() {
        return levels.keySet();
    }

    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() {
        return levels.entrySet();
    }

    public int size() {
        return levels.size();
    }

    public boolean isEmpty() {
        return levels.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemEnchantments enchantments && enchantments.levels.equals(levels);
    }

    @Override
    public int hashCode() {
        return levels.hashCode();
    }
}
