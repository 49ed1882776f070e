package net.minecraft.world.item.enchantment;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's EnchantmentHelper (host API). */
public final class EnchantmentHelper {
    public static boolean hasTag(ItemStack stack, TagKey<Enchantment> tag) {
        return stack.getEnchantments().keySet().stream().anyMatch(enchantment -> enchantment.is(tag));
    }

    private EnchantmentHelper() {
    }
}
