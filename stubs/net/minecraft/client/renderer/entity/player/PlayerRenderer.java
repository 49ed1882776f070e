package net.minecraft.client.renderer.entity.player;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.client.render.CuriosLayer;

/**
 * Stand-in for Minecraft's PlayerRenderer (host API). Drawing a player sets the model's parts from
 * the player's skin settings, posts RenderLivingEvent.Pre, draws the skin model, the worn armour
 * through each item's client extensions (as the armour layer does) and the worn curios (as the
 * Curios layer does).
 */
public class PlayerRenderer extends LivingEntityRenderer<Player, PlayerModel<Player>> {
    /**
     * Always this default skin; the game uses the player's own.
     */
    private static final ResourceLocation SKIN = ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");
    private static final List<String> HUMANOID_PARTS = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");
    private static final List<String> SKIN_LAYERS = List.of("left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket");

    private final HumanoidModel<Player> innerArmorModel = new HumanoidModel<>(root(HUMANOID_PARTS));
    private final HumanoidModel<Player> outerArmorModel = new HumanoidModel<>(root(HUMANOID_PARTS));
    private final CuriosLayer<Player, PlayerModel<Player>> curiosLayer = new CuriosLayer<>(this);

    public PlayerRenderer() {
        super(new PlayerModel<>(root(Stream.concat(HUMANOID_PARTS.stream(), SKIN_LAYERS.stream()).toList()), false));
    }

    private static ModelPart root(List<String> parts) {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        parts.forEach(name -> children.put(name, new ModelPart(List.of(), Map.of())));
        return new ModelPart(List.of(), children);
    }

    public void render(Player player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        setModelProperties(player);
        // No Post event is posted, and no setupAnim, pose rotation or other layers run, unlike the
        // game's render.
        if (NeoForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(player, this, partialTick, poseStack, bufferSource, packedLight)).isCanceled()) {
            return;
        }
        model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(SKIN)), packedLight, OverlayTexture.NO_OVERLAY);
        for (EquipmentSlot slot : List.of(EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD)) {
            renderArmorPiece(player, slot, poseStack, bufferSource, packedLight);
        }
        curiosLayer.render(poseStack, bufferSource, packedLight, player, 0.0F, 0.0F, partialTick, player.tickCount, 0.0F, 0.0F);
    }

    /**
     * Skips the spectator, crouching and arm-pose settings the game makes here.
     */
    private void setModelProperties(Player player) {
        model.setAllVisible(true);
        model.hat.visible = player.isModelPartShown(PlayerModelPart.HAT);
        model.jacket.visible = player.isModelPartShown(PlayerModelPart.JACKET);
        model.leftPants.visible = player.isModelPartShown(PlayerModelPart.LEFT_PANTS_LEG);
        model.rightPants.visible = player.isModelPartShown(PlayerModelPart.RIGHT_PANTS_LEG);
        model.leftSleeve.visible = player.isModelPartShown(PlayerModelPart.LEFT_SLEEVE);
        model.rightSleeve.visible = player.isModelPartShown(PlayerModelPart.RIGHT_SLEEVE);
    }

    private void renderArmorPiece(Player player, EquipmentSlot slot, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        ItemStack stack = player.getItemBySlot(slot);
        if (!(stack.getItem() instanceof ArmorItem armor) || armor.getEquipmentSlot() != slot) {
            return;
        }
        // Unlike the game's armour layer, the parent model's pose and per-slot part visibility
        // aren't copied onto the armour model.
        HumanoidModel<Player> original = slot == EquipmentSlot.LEGS ? innerArmorModel : outerArmorModel;
        Model armorModel = IClientItemExtensions.of(stack).getHumanoidArmorModel(player, stack, slot, original);
        for (ArmorMaterial.Layer layer : armor.getMaterial().value().layers()) {
            // Draws no dye colour, trims or enchantment glint, which the game's armour layer adds.
            armorModel.renderToBuffer(poseStack, bufferSource.getBuffer(RenderType.armorCutoutNoCull(layer.texture(slot == EquipmentSlot.LEGS))),
                    packedLight, OverlayTexture.NO_OVERLAY);
        }
    }
}
