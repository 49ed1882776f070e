package net.welratra.tacticalgear.network;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.armor.HelmetModules;
import net.welratra.tacticalgear.events.HelmetModuleEffects;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-authoritative head-mounted night-vision toggle. A single payload with no data carries it; the handler
 * re-checks that the helmet supports modules and has an NVG before toggling it, so a client can never force the
 * effect on from a helmet that lacks the NVG.
 */
public record ToggleNvgPayload() implements CustomPacketPayload {

    /**
     * The payload has no fields, so the unit codec writes no bytes and decodes every packet to
     * this one shared object.
     */
    public static final ToggleNvgPayload INSTANCE = new ToggleNvgPayload();
    public static final Type<ToggleNvgPayload> TYPE = new Type<>(TacticalGear.id("toggle_nvg"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ToggleNvgPayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final ToggleNvgPayload payload, final IPayloadContext context) {
        // There is no menu or position check here, because the toggle only ever acts on the
        // sender's own head slot.
        if (!(context.player() instanceof ServerPlayer player)) return;

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        if (!HelmetModules.supportsModules(helmet)) return;          // Helmet without module support — nothing to toggle.
        if (!HelmetModules.state(helmet).nvg()) {
            player.displayClientMessage(Component.translatable("message.caps_awim_tactical_gear_rework.no_nvg"), true);
            return;                                                  // No NVG installed.
        }

        ItemStack updated = HelmetModules.toggleNvg(helmet);
        // The toggled state lives on the stack returned by toggleNvg, so that stack must be
        // written back to the head slot.
        player.setItemSlot(EquipmentSlot.HEAD, updated);
        player.inventoryMenu.broadcastChanges();                     // sync the new helmet state back to the client

        // The state is read from the updated stack, because the old helmet still holds the
        // previous state.
        boolean on = HelmetModules.state(updated).active();
        // Only switching off touches effects here, by removing the night vision the module
        // granted.
        if (!on) HelmetModuleEffects.removeGrantedNightVision(player);
        // Passing null as the player plays the click to everyone nearby, the sender included.
        // Pitch tells the states apart: 1.2 means on, 0.8 means off.
        player.level().playSound(null, player.blockPosition(), SoundEvents.LEVER_CLICK, SoundSource.PLAYERS, 0.5F, on ? 1.2F : 0.8F);
        player.displayClientMessage(Component.translatable("message.caps_awim_tactical_gear_rework" + (on ? ".nvg_on" : ".nvg_off")), true);
    }
}
