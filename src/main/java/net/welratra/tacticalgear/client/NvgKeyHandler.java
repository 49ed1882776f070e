/*
 * At the end of each client tick, this drains the toggle key's queued clicks and sends one
 * ToggleNvgPayload to the server if any were found. The helmet state itself is not changed here.
 */
package net.welratra.tacticalgear.client;

import net.welratra.tacticalgear.network.ToggleNvgPayload;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "caps_awim_tactical_gear_rework", value = Dist.CLIENT)
public final class NvgKeyHandler {
	private NvgKeyHandler() {}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// With no player, consumeClick isn't called, so clicks stay queued until a player exists.
		if (Minecraft.getInstance().player == null) return;
		// Several presses within one tick send a single toggle
		boolean pressed = false;
		while (NvgClient.TOGGLE_KEY.consumeClick()) pressed = true;
		if (pressed) {
			PacketDistributor.sendToServer(ToggleNvgPayload.INSTANCE);
		}
	}
}
