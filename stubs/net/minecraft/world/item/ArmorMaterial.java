package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

/** Stand-in for Minecraft's ArmorMaterial (host API): defence per piece, toughness, knockback resistance, texture layers. */
public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound,
                            Supplier<Ingredient> repairIngredient, List<Layer> layers, float toughness,
                            float knockbackResistance) {

    public int getDefense(ArmorItem.Type type) {
        return defense.getOrDefault(type, 0);
    }

    /** One texture layer of worn armour, named by its asset id. */
    public static final class Layer {
        private final ResourceLocation assetName;

        public Layer(ResourceLocation assetName) {
            this.assetName = assetName;
        }

        /** The inner layer is drawn for leggings, the outer one for the other pieces. */
        public ResourceLocation texture(boolean innerLayer) {
            // Layers have no suffix or dye flag here, whereas in Minecraft a layer may add a
            // suffix after the layer number.
            return ResourceLocation.fromNamespaceAndPath(assetName.getNamespace(),
                    "textures/models/armor/" + assetName.getPath() + "_layer_" + (innerLayer ? 2 : 1) + ".png");
        }
    }
}
