/*
 * Copies a stack onto a different item, carrying over the count and the component patch.
 */
package net.welratra.tacticalgear.armor;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Turns a stack into another item while keeping what the stack carries. */
public final class VariantSwap {
    private VariantSwap() {
    }

    /**
     * A stack of {@code target} with the source's count and every component set on it (damage,
     * custom data, enchantments, custom name and the rest).
     */
    public static ItemStack swap(ItemStack source, Item target) {
        ItemStack result = new ItemStack(target, source.getCount());
        // The patch holds only what differs from the source item's defaults, so a component the
        // source item has by default is not carried to the target.
        result.applyComponents(source.getComponentsPatch());
        return result;
    }
}
