/*
 * Takes its defence, durability and slot from the vanilla ArmorItem built on the material holder
 * and type, while the GeoItem side only supplies an instance cache and an empty controller list.
 * The tooltip id and text are fixed at construction and read on each hover.
 */
package net.welratra.tacticalgear.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * An armor piece drawn through GeckoLib. Its tooltip line is the catalog text for its slot, under
 * the key tooltip.caps_awim_tactical_gear_rework.&lt;id&gt; with that text as fallback; a null id
 * means the slot has no text.
 */
public class GeoTacticalArmorItem extends ArmorItem implements GeoItem {
    /**
     * Created once per item and returned on every call below; GeckoLib keeps this item's
     * animatable state in it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    @Nullable
    private final String tooltipId;
    private final String tooltip;

    public GeoTacticalArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties,
                                @Nullable String tooltipId, String tooltip) {
        super(material, type, properties);
        this.tooltipId = tooltipId;
        this.tooltip = tooltip;
    }

    /**
     * No controllers are registered, so no animation is driven for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltipComponents, flag);
        // A null id adds no line, leaving only the lines vanilla produces, such as the item name.
        if (tooltipId != null) {
            // translatableWithFallback shows the stored text whenever the loaded language has no
            // entry for the key, so every piece with an id gets a readable gray line.
            tooltipComponents.add(Component.translatableWithFallback(
                    "tooltip.caps_awim_tactical_gear_rework." + tooltipId, tooltip).withStyle(ChatFormatting.GRAY));
        }
    }
}
