/*
 * Renders a curio as body, arm and leg armor pieces from one baked Modeluniform_classic with the
 * forest texture, placing each piece on the matching part of a humanoid parent. Drawing only
 * happens when both the entity and the parent exist and the parent is humanoid; otherwise the call
 * draws nothing. For each piece the code runs translateAndRotate, applies an offset and a 1 by 1
 * by 0.9 scale, then renders, all framed by the piece's own push and pop.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modeluniform_classic;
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

public class UniformforesterRenderer implements ICurioRenderer {
    /**
     * A static id shared by all instances, read from the caps_awim_tactical_gear_rework namespace
     * under textures/entities.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/uniform_forest.png");
    private final Modeluniform_classic model;

    /**
     * Baking needs the client's entity model set to hold this layer already; the result is kept
     * for the renderer's lifetime.
     */
    public UniformforesterRenderer() {
        this.model = new Modeluniform_classic(Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
    }

    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        LivingEntity entity = slotContext.entity();
        // Both checks guard the whole body, so a missing entity or parent skips even the outer
        // push.
        if (entity != null && renderLayerParent != null) {
            matrixStack.pushPose();

            // Prepare the model for rendering
            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

            // Parts come from the parent's humanoid model, so the pieces match the wearer's
            // current pose.
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
                float scaleXY = 1.0f;
                float scaleZ = 0.9f;

                // Foiled stacks get the glint on this shared buffer; the no-cull type also draws
                // faces seen from behind.
                VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer,
                        RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());

                // Body
                matrixStack.pushPose();
                humanoidModel.body.translateAndRotate(matrixStack);
                matrixStack.translate(0.0f, 0.0f, 0.0f);
                // Scaling after the zero offset shrinks the body piece's depth to 90 percent; its
                // width and height are unchanged.
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorBody != null) {
                    this.model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // Right Arm
                matrixStack.pushPose();
                humanoidModel.rightArm.translateAndRotate(matrixStack);
                // An X of 0.3 units is 4.8 model pixels and a Y of -0.12 is 1.92, both measured in
                // the arm's rotated frame.
                matrixStack.translate(0.3f, -0.12f, 0.0f);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                // Null parts are skipped, but the pop below still runs, so the stack stays
                // balanced.
                if (this.model.armorRightArm != null) {
                    this.model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // Left Arm
                matrixStack.pushPose();
                humanoidModel.leftArm.translateAndRotate(matrixStack);
                matrixStack.translate(-0.3f, -0.12f, 0.0f);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorLeftArm != null) {
                    this.model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // Right Leg
                matrixStack.pushPose();
                humanoidModel.rightLeg.translateAndRotate(matrixStack);
                // Legs use a much larger Y offset, -0.85 units or 13.6 pixels, and a smaller
                // sideways one of 0.12.
                matrixStack.translate(0.12f, -0.85f, 0.0f);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorRightLeg != null) {
                    this.model.armorRightLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // Left Leg
                matrixStack.pushPose();
                humanoidModel.leftLeg.translateAndRotate(matrixStack);
                // Negating X mirrors the right leg onto the left.
                matrixStack.translate(-0.12f, -0.85f, 0.0f);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorLeftLeg != null) {
                    this.model.armorLeftLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();
            }

            matrixStack.popPose();
        }
    }
}
