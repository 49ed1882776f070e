package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Item (host API): default components, use hooks, tooltip and name. */
public class Item implements ItemLike {
    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
    }

    Object prototype(DataComponentType<?> type) {
        return components.get(type);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /**
     * Always passes here; Minecraft's Item.use starts eating when the item has a food component.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }

    public boolean isFoil(ItemStack stack) {
        return stack.isEnchanted();
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId());
    }

    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.wrapAsHolder(this).getRegisteredName();
    }

    /** Stand-in for Item.Properties: the item's default components. */
    public static class Properties {
        /**
         * Minecraft's defaults also include lore, repair cost and attribute modifiers, which are
         * absent here.
         */
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(
                DataComponents.MAX_STACK_SIZE, 64,
                DataComponents.RARITY, Rarity.COMMON,
                DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));

        public Properties stacksTo(int maxStackSize) {
            components.put(DataComponents.MAX_STACK_SIZE, maxStackSize);
            return this;
        }

        public Properties durability(int maxDamage) {
            components.put(DataComponents.MAX_DAMAGE, maxDamage);
            components.put(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }

        public Properties rarity(Rarity rarity) {
            components.put(DataComponents.RARITY, rarity);
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext: what a tooltip may read of the world. */
    public interface TooltipContext {
        /**
         * Minecraft's TooltipContext also gives a tick rate and map data; here it gives only
         * registries, null for EMPTY.
         */
        TooltipContext EMPTY = () -> null;

        HolderLookup.Provider registries();

        static TooltipContext of(Level level) {
            return level::registryAccess;
        }
    }
}
