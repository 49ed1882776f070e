package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for NeoForge's IClientItemExtensions (loader API): an item's client-side rendering hooks. */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };
    BlockEntityWithoutLevelRenderer NO_CUSTOM_RENDERER = new BlockEntityWithoutLevelRenderer();

    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.getItem());
    }

    static IClientItemExtensions of(Item item) {
        return ClientExtensionsManager.ITEMS.getOrDefault(item, DEFAULT);
    }

    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot,
                                                   HumanoidModel<?> original) {
        return original;
    }

    /**
     * Returns one shared renderer made here, where NeoForge returns the game item renderer's block
     * entity renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return NO_CUSTOM_RENDERER;
    }
}
