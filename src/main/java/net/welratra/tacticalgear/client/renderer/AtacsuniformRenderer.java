/*
 * Draws a uniform curio as five pieces: body, two arms and two legs, each attached to the matching
 * bone of the wearer's humanoid model. Drawing goes through the customRender hook of
 * PlayerAnimatorCompatibleCurioRenderer. One armor cutout buffer, with glint when the stack has
 * foil, is fetched once and shared by all five pieces. Each piece gets its own push and pop, so
 * the bone transform, offset and scale of one piece never carry over into the next.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modeluniform_classic;
import net.welratra.tacticalgear.client.renderer.base.PlayerAnimatorCompatibleCurioRenderer;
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

public class AtacsuniformRenderer extends PlayerAnimatorCompatibleCurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework",
            "textures/entities/uniform_a_tacs.png");

    private final Modeluniform_classic model;

    /**
     * The uniform layer is baked once when the renderer is built and reused for every wearer.
     */
    public AtacsuniformRenderer() {
        this.model = new Modeluniform_classic<>(
                Minecraft.getInstance().getEntityModels()
                        .bakeLayer(Modeluniform_classic.LAYER_LOCATION)
        );
    }

    @Override
    protected <T extends LivingEntity, M extends EntityModel<T>> void customRender(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
                                                                                   RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                                   float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();
        // A missing wearer or parent layer leaves nothing to attach to, so the call draws nothing
        // and touches no pose.
        if (entity == null || renderLayerParent == null) return;
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Fetched before the pieces so all five write into the same buffer with the same
            // texture and glint setting.
            VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());
            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F,0.0F, 0f);
            // Depth is cut to 90 percent while width and height stay full; every piece uses this
            // same scale.
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            // Each piece is null-checked, so a layer that lacks a piece skips only that piece.
            if (model.armorBody != null) {
                model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
            matrixStack.pushPose();
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // The right-arm piece sits at (0.3, -0.12, 0) from the arm pivot; the left arm below
            // uses the mirrored x of -0.3.
            matrixStack.translate(0.3F, -0.12F, 0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorRightArm != null) {
                model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            matrixStack.translate(-0.3F, -0.12F, 0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorLeftArm != null) {
                model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
            matrixStack.pushPose();
            humanoidModel.rightLeg.translateAndRotate(matrixStack);
            // Leg pieces sit 0.85 along negative y from the leg pivot and 0.12 out in x, mirrored
            // to -0.12 for the left leg.
            matrixStack.translate(0.12F, -0.85F, 0.0F);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorRightLeg != null) {
                model.armorRightLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
            matrixStack.pushPose();
            humanoidModel.leftLeg.translateAndRotate(matrixStack);
            matrixStack.translate(-0.12F, -0.85F, 0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorLeftLeg != null) {
                model.armorLeftLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }
    }
}
