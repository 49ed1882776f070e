/*
 * Curios renderer that bakes the bandage model once and, each frame, attaches its armorLeftArm
 * part to the wearer's humanoid left arm. The color that CurioBandageItem.getColor reads from the
 * stack is split into red, green and blue fractions and packed again as an opaque ARGB tint, so
 * one texture serves every color. Two pushes and two pops bracket the draw and leave the caller's
 * stack unchanged.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modelbondage_vp;
import net.welratra.tacticalgear.item.CurioBandageItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws a dyeable bandage on the left arm, tinted by a color stored on the stack.
 */
public class BandagevpRenderer implements ICurioRenderer {

    /**
     * The one texture for every bandage; the color comes from tinting, not from a separate
     * texture.
     */
    private static final ResourceLocation BASE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/bandage_vp_texture.png");

    private final Modelbondage_vp<LivingEntity> model;

    /**
     * Bakes Modelbondage_vp.LAYER_LOCATION from the client's entity model set, so that layer must
     * be loaded before this renderer is built.
     */
    public BandagevpRenderer() {
        this.model = new Modelbondage_vp<>(
                Minecraft.getInstance().getEntityModels()
                        .bakeLayer(Modelbondage_vp.LAYER_LOCATION)
        );
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack,
            SlotContext slotContext,
            PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource renderTypeBuffer,
            int light,
            float limbSwing,
            float limbSwingAmount,
            float partialTicks,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        LivingEntity entity = slotContext.entity();
        // Returning before pushPose keeps the stack balanced when there is no wearer or parent.
        if (entity == null || renderLayerParent == null) return;
        matrixStack.pushPose();
        // Gives the model this frame's limb swing and partial tick before the arm part is drawn.
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        // Only a humanoid parent exposes a leftArm to attach to; for any other parent nothing is
        // drawn.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Only the low 24 bits are read as RGB; alpha is always 1.0.
            int color = CurioBandageItem.getColor(stack);
            // Each shift and mask takes one byte, and dividing by 255 maps it to 0 to 1; for
            // example, 0x3366CC gives r 0.2, g 0.4 and b 0.8.
            float r = ((color >> 16) & 0xFF) / 255.0F;
            float g = ((color >> 8) & 0xFF) / 255.0F;
            float b = (color & 0xFF) / 255.0F;
            matrixStack.pushPose();
            // Follows the left arm's pivot and rotation, so the bandage swings with the arm.
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            // Offsets are in blocks in the arm's rotated frame; -0.33 is about 5.3 texture pixels
            // (0.33 × 16) along -x, and -0.12 is about 1.9 along -y.
            matrixStack.translate(-0.33F, -0.12F, 0f);
            // Widens x and z by 10% while height stays the same, so the band sits just outside the
            // arm's surface.
            matrixStack.scale(1.1F, 1.0F, 1.1F);
            // Cutout rendering with no back-face culling; glint is layered on only when the stack
            // has foil.
            VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(BASE_TEXTURE), stack.hasFoil());
            // If the part is null nothing is drawn, but both pops still run.
            if (model.armorLeftArm != null) {
                // colorFromFloat packs alpha 1.0 and the three fractions back into one opaque ARGB
                // int near the stack's color.
                model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY,
                        FastColor.ARGB32.colorFromFloat(1.0F, r, g, b));
            }
            // Drops the arm transform before the outer pop.
            matrixStack.popPose();
        }
        matrixStack.popPose();
    }
}
