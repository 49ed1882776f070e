/*
 * This registers the night-vision toggle key (default N) and a GUI layer drawn above all others,
 * on the client side of the mod bus. The layer stretches one texture over the whole screen with
 * blending on. It draws only while isActive reports that the worn helmet supports modules and that
 * its module state has both nvg and active set. NvgKeyHandler reads the key each tick.
 */
package net.welratra.tacticalgear.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.armor.HelmetModules;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "caps_awim_tactical_gear_rework", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class NvgClient {
	private NvgClient() {}

	private static final ResourceLocation OVERLAY_ID = TacticalGear.id("nvg_overlay");
	private static final ResourceLocation OVERLAY_TEXTURE = TacticalGear.id("textures/screens/nvg_overlay.png");

	/**
	 * The two strings are the translation keys for the binding's name and its category. The key
	 * must be registered through registerKeyMappings before it can report clicks.
	 */
	public static final KeyMapping TOGGLE_KEY = new KeyMapping(
		"key.caps_awim_tactical_gear_rework.nvg_toggle",
		GLFW.GLFW_KEY_N,
		"key.categories.caps_awim_tactical_gear_rework"
	);

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TOGGLE_KEY);
	}

	@SubscribeEvent
	public static void registerGuiLayers(RegisterGuiLayersEvent event) {
		event.registerAboveAll(OVERLAY_ID, new NvgOverlay());
	}

	/**
	 * This returns false with no player, an empty head slot, or a helmet without module support.
	 * Otherwise both state flags must be true.
	 */
	public static boolean isActive(Minecraft minecraft) {
		if (minecraft.player == null) return false;
		ItemStack helmet = minecraft.player.getItemBySlot(EquipmentSlot.HEAD);
		if (helmet.isEmpty() || !HelmetModules.supportsModules(helmet)) return false;
		HelmetModules.State state = HelmetModules.state(helmet);
		return state.nvg() && state.active();
	}

	private static final class NvgOverlay implements LayeredDraw.Layer {
		@Override
		public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
			Minecraft minecraft = Minecraft.getInstance();
			if (minecraft.player == null) return;
			// The layer stays hidden while the HUD is hidden or any screen is open, so menus
			// aren't tinted.
			if (minecraft.options.hideGui) return;
			if (!isActive(minecraft)) return;
			if (minecraft.screen != null) return;

			int width = graphics.guiWidth();
			int height = graphics.guiHeight();
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			// Region and texture size are both set to the GUI size, so the whole texture is scaled
			// to fill the screen. For example, it covers 480x270 at GUI scale 4 on a 1920x1080
			// window.
			graphics.blit(OVERLAY_TEXTURE, 0, 0, 0f, 0f, width, height, width, height);
			// Blending is switched off again so that later layers don't inherit it.
			RenderSystem.disableBlend();
		}
	}
}
