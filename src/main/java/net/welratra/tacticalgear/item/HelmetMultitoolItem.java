/*
 * A single-stack tool that opens the helmet modules menu on the server when the player wears a
 * helmet that accepts modules. The server checks, in order, that a helmet is worn, that it
 * supports modules and that its modules are not integrated. Each failed check shows a translated
 * action-bar message and stops there. The client reports success at once and leaves every decision
 * to the server. The tooltip lays out what the tool does, how to use it and which modules can be
 * installed.
 */
package net.welratra.tacticalgear.item;

import java.util.List;

import net.welratra.tacticalgear.armor.HelmetModules;
import net.welratra.tacticalgear.menu.HelmetModulesMenu;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HelmetMultitoolItem extends Item {
    public HelmetMultitoolItem() {
        super(new Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack tool = player.getItemInHand(hand);
        // The client does not inspect the helmet. It reports success so the hand swings, even when
        // the server then rejects the use.
        if (level.isClientSide) return InteractionResultHolder.sidedSuccess(tool, true);

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        // Checking for an empty slot first gives the player "no_helmet" rather than
        // "helmet_not_supported" when nothing is worn.
        if (helmet.isEmpty()) {
            player.displayClientMessage(message("no_helmet"), true);
            return InteractionResultHolder.fail(tool);
        }

        if (!HelmetModules.supportsModules(helmet)) {
            player.displayClientMessage(message("helmet_not_supported"), true);
            return InteractionResultHolder.fail(tool);
        }

        // A helmet with integrated modules gets a message and no menu. The result is still
        // success, unlike the two failures above.
        if (HelmetModules.isIntegrated(helmet)) {
            player.displayClientMessage(message("integrated_modules"), true);
            return InteractionResultHolder.sidedSuccess(tool, false);
        }

        // openMenu exists only on ServerPlayer. The menu is built from the player's inventory
        // alone, with no hand or helmet passed in.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (id, inventory, p) -> new HelmetModulesMenu(id, inventory),
                    Component.translatable("container.caps_awim_tactical_gear_rework.helmet_modules")
            ));
        }

        // With false, sidedSuccess gives CONSUME on the server. The tool stack is returned
        // unchanged and is never shrunk.
        return InteractionResultHolder.sidedSuccess(tool, false);
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, tooltip, flag);

        // Each line uses a translation key with an English fallback, which is shown when the
        // active language has no entry for that key.
        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.title",
                        "HELMET MODIFIER"
                ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
        );

        // Blank lines separate the tooltip sections: title, description, usage steps and module
        // list.
        tooltip.add(Component.empty());

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.about",
                        "Allows modification of tactical helmets, adding NVG and gas mask modules"
                ).withStyle(ChatFormatting.GRAY)
        );

        tooltip.add(Component.empty());

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.how_to",
                        "How to use:"
                ).withStyle(ChatFormatting.YELLOW)
        );

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.step1",
                        " 1. Wear a compatible helmet"
                ).withStyle(ChatFormatting.DARK_GRAY)
        );

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.step2",
                        " 2. Hold the multitool in hand"
                ).withStyle(ChatFormatting.DARK_GRAY)
        );

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.step3",
                        " 3. Press right-click to open the menu"
                ).withStyle(ChatFormatting.DARK_GRAY)
        );

        tooltip.add(Component.empty());

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.modules",
                        "Modules for installation:"
                ).withStyle(ChatFormatting.YELLOW)
        );

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.nvg",
                        " - NVG module (night vision)"
                ).withStyle(ChatFormatting.AQUA)
        );

        tooltip.add(
                Component.translatableWithFallback(
                        "tooltip.caps_awim_tactical_gear_rework.helmet_multitool.gas_mask",
                        " - Gas mask (protection from gases)"
                ).withStyle(ChatFormatting.AQUA)
        );
    }

    /**
     * Builds "message.caps_awim_tactical_gear_rework.<key>" with no fallback, so a missing
     * translation shows the raw key in the action bar.
     */
    private static Component message(String key) {
        return Component.translatable("message.caps_awim_tactical_gear_rework." + key);
    }
}
