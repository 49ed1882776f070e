/*
 * A single-stack helmet module item whose Kind, either night vision device or gas mask, decides
 * the second line of its tooltip. Each Kind also carries a registry name and a tooltip key suffix.
 */
package net.welratra.tacticalgear.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class HelmetModuleItem extends Item {
    private final Kind kind;

    public HelmetModuleItem(Kind kind) {
        super(new Properties().stacksTo(1));
        this.kind = kind;
    }

    public Kind kind() {
        return kind;
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, tooltip, flag);

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_module",
                        "Helmet Module"
                ).withStyle(ChatFormatting.GRAY)
        );

        // The key is built from the kind's suffix. The English fallback is "Night vision device"
        // only for NVG; every other kind shows "Gas mask".
        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework." + kind.tooltipKey(),
                        kind == Kind.NVG ? "Night vision device" : "Gas mask"
                ).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    /**
     * Each constant pairs a registry name with a tooltip key suffix. For example, GAS_MASK gives
     * the key "tooltip.caps_awim_tactical_gear_rework.module_gas_mask".
     */
    public enum Kind {
        NVG("nvgmodule", "module_nvg"),
        GAS_MASK("gasmaskmodule", "module_gas_mask");

        private final String registryName;
        private final String tooltipKey;

        Kind(String registryName, String tooltipKey) {
            this.registryName = registryName;
            this.tooltipKey = tooltipKey;
        }

        public String registryName() {
            return registryName;
        }

        public String tooltipKey() {
            return tooltipKey;
        }
    }
}
