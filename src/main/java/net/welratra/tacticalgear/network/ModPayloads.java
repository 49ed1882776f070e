/*
 * Registers the mod's six custom payloads with NeoForge when the mod event bus fires
 * RegisterPayloadHandlersEvent. Each one is declared play-to-server, so the server decodes it with
 * that payload's STREAM_CODEC and dispatches it to its static handle method. The registrar is
 * tagged with VERSION, so both client and server register the channel under the same version
 * string.
 */
package net.welratra.tacticalgear.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Declares and routes every custom payload the mod uses.
 */
@EventBusSubscriber(modid = "caps_awim_tactical_gear_rework", bus = EventBusSubscriber.Bus.MOD)
public final class ModPayloads {

    /** Protocol version shared by both sides. */
    public static final String VERSION = "2";

    /**
     * Static-only holder; never instantiated.
     */
    private ModPayloads() { }

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // A new payload must be appended here with its TYPE, STREAM_CODEC and handle, or it is not
        // registered on this channel.
        event.registrar(VERSION)
                .playToServer(ChangeArmorStylePayload.TYPE, ChangeArmorStylePayload.STREAM_CODEC, ChangeArmorStylePayload::handle)
                .playToServer(ToggleNvgPayload.TYPE, ToggleNvgPayload.STREAM_CODEC, ToggleNvgPayload::handle)
                .playToServer(SelectRecipePayload.TYPE, SelectRecipePayload.STREAM_CODEC, SelectRecipePayload::handle)
                .playToServer(RepairArmorPayload.TYPE, RepairArmorPayload.STREAM_CODEC, RepairArmorPayload::handle)
                .playToServer(SwitchToCraftingPayload.TYPE, SwitchToCraftingPayload.STREAM_CODEC, SwitchToCraftingPayload::handle)
                .playToServer(SwitchToCustomizationPayload.TYPE, SwitchToCustomizationPayload.STREAM_CODEC, SwitchToCustomizationPayload::handle);
    }
}
