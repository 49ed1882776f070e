/*
 * Before each player is drawn, this clears the outer skin layers on the player's model that sit
 * under gear from this mod. Gear counts as this mod's when its item registry namespace is the mod
 * id. The head armor slot and the "necklace" curio slot hide the hat layer. Chest and leg armor
 * each hide only their own layers, while the body curio hides both the torso and leg layers.
 * Curios slots are skipped when that mod isn't loaded, and any failure while reading them counts
 * as no item.
 */
package net.welratra.tacticalgear.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLivingEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@EventBusSubscriber(modid = "caps_awim_tactical_gear_rework", value = Dist.CLIENT)
public final class CuriosSkinLayerHandler {
	private static final String SLOT_FACE = "necklace";
	private static final String SLOT_BODY = "body";
	/**
	 * Checked once, when the class is first loaded. A null ModList counts as Curios not being
	 * loaded.
	 */
	private static final boolean CURIOS_LOADED = ModList.get() != null && ModList.get().isLoaded("curios");

	private CuriosSkinLayerHandler() {}

	/** Hides the skin's outer layers under this mod's gear, worn as armor or in Curios slots. */
	@SubscribeEvent
	public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
		if (!(event.getEntity() instanceof Player player)) return;
		LivingEntityRenderer<?, ?> renderer = event.getRenderer();
		if (renderer == null) return;
		Object model = renderer.getModel();
		// Only humanoid models have a hat part, so other models are left untouched.
		if (!(model instanceof HumanoidModel<?> humanoid)) return;

		boolean helmetCovered = isModItem(player.getItemBySlot(EquipmentSlot.HEAD)) || hasModCurio(player, SLOT_FACE);
		boolean chestCovered = isModItem(player.getItemBySlot(EquipmentSlot.CHEST));
		boolean legsCovered = isModItem(player.getItemBySlot(EquipmentSlot.LEGS));
		boolean bodyCurioEquipped = hasModCurio(player, SLOT_BODY);

		// The renderer sets every part from the player's skin settings (and spectator mode) before
		// this event, for each player it draws, so a layer is only ever hidden here, never shown.
		humanoid.hat.visible &= !helmetCovered;

		// Jacket, sleeves and pants exist only on PlayerModel, so a plain HumanoidModel loses just
		// its hat.
		if (model instanceof PlayerModel<?> playerModel) {
			boolean hideTorso = chestCovered || bodyCurioEquipped;
			playerModel.jacket.visible &= !hideTorso;
			playerModel.leftSleeve.visible &= !hideTorso;
			playerModel.rightSleeve.visible &= !hideTorso;

			// bodyCurioEquipped feeds both flags, so a body curio worn without leg armor still
			// hides both pants layers.
			boolean hideLegs = legsCovered || bodyCurioEquipped;
			playerModel.leftPants.visible &= !hideLegs;
			playerModel.rightPants.visible &= !hideLegs;
		}
	}

	private static boolean hasModCurio(Player player, String slotIdentifier) {
		// No Curios call is made when that mod is absent.
		if (!CURIOS_LOADED) return false;
		try {
			// An empty optional, meaning the player has no curios inventory, yields false.
			// Otherwise every stack in the named slot type is scanned, stopping at the first one
			// from this mod.
			return CuriosApi.getCuriosInventory(player)
				.map(handler -> {
					for (SlotResult result : handler.findCurios(slotIdentifier)) {
						if (result == null) continue;
						if (isModItem(result.stack())) return true;
					}
					return false;
				})
				.orElse(false);
		} catch (Throwable ignored) {
			return false;
		}
	}

	private static boolean isModItem(ItemStack stack) {
		if (stack == null || stack.isEmpty()) return false;
		ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
		// This matches by namespace, so every item registered under this mod id counts, not only
		// armor.
		return key != null && "caps_awim_tactical_gear_rework".equals(key.getNamespace());
	}
}
