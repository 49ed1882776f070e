/*
 * Draws a three-piece garment, the body and both arms, on a humanoid wearer equipped through a
 * Curios slot. The model is baked once at construction. On each frame one armor vertex consumer is
 * shared by all three pieces. Each piece gets its own pose that follows the matching part of the
 * wearer's model, plus a fixed offset and a depth squash. No leg pieces are drawn.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modelmhal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class MhalataksRenderer implements ICurioRenderer {
    /**
     * Texture sampled by all three pieces, in the mod's resource namespace.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework",
            "textures/entities/m_atacs.png");

    private final Modelmhal<LivingEntity> model;

    public MhalataksRenderer() {
        // Needs the client's entity model set, so construct only on the client after layers exist.
        this.model = new Modelmhal<>(Minecraft.getInstance()
                .getEntityModels().bakeLayer(Modelmhal.LAYER_LOCATION));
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
        // Returning before the first push means no unmatched pose is left on the stack.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();
        // Passes limb swing, swing amount and partial ticks to the model ahead of drawing.
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // One consumer serves every piece since they share texture and render type; glint is
            // added for foiled stacks.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                    renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE),
                    stack.hasFoil()
            );

            // Body (тіло)
            matrixStack.pushPose();
            // Follows the torso's pivot and rotation so the piece bends with the body.
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            // Depth is scaled to 0.9, so a 4-pixel-deep torso renders 3.6 pixels deep.
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (this.model.armorBody != null) {
                this.model.armorBody.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Right_arm (права рука)
            matrixStack.pushPose();
            // Anchors to the right arm so the sleeve swings with it; the pop afterwards discards
            // this transform before the left arm.
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // A pose unit is 16 model pixels: 0.3 is 4.8 pixels along x, and −0.12 is 1.92 pixels
            // along negative y.
            matrixStack.translate(0.3f, -0.12f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            // Missing pieces in the model are skipped rather than drawn.
            if (this.model.armorRightArm != null) {
                this.model.armorRightArm.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // LeftArm (ліва рука)
            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            // Mirrors the right sleeve offset by negating x.
            matrixStack.translate(-0.3f, -0.12f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (this.model.armorLeftArm != null) {
                this.model.armorLeftArm.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }

        matrixStack.popPose();
    }
}
