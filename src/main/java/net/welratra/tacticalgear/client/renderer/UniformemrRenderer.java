/*
 * Draws a curio as five armor pieces over a humanoid wearer, reusing one baked Modeluniform_green
 * and the uniform_emr texture. Each render call returns early on missing input and prepares the
 * model. Then, for a humanoid parent only, it draws the body, right arm, left arm, right leg and
 * left leg from one shared buffer. Every piece sits in its own push and pop inside an outer pair,
 * so the caller's pose stack ends at the depth where it started.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modeluniform_green;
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

public class UniformemrRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/uniform_emr.png");
    private final Modeluniform_green model;

    /**
     * Bakes the layer once through the client's entity model set, so the layer must be registered
     * before this renderer is built.
     */
    public UniformemrRenderer() {
        this.model = new Modeluniform_green(
                Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_green.LAYER_LOCATION)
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
            float headPitch) {

        LivingEntity entity = slotContext.entity();
        // Returning before the push means a missing entity or parent leaves the pose stack
        // untouched.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();

        // Prepare the model for rendering
        this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

        // Non-humanoid parents skip all drawing and reach only the closing pop.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            float scaleXY = 1.0f;
            // Z is scaled to 0.9 after each offset, so only the geometry thins: a part 4 pixels
            // deep draws 3.6 deep.
            float scaleZ = 0.9f;

            // The glint is added only when the stack is foiled; one consumer serves all five
            // pieces.
            VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(
                    renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE),
                    stack.hasFoil()
            );

            // Body
            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            // A zero offset keeps the body piece at the body part's pivot.
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            matrixStack.scale(scaleXY, scaleXY, scaleZ);
            if (this.model.armorBody != null) {
                this.model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Right Arm
            matrixStack.pushPose();
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // Offsets are in the arm's own frame after translateAndRotate, so they follow its
            // swing; 0.3 units equals 4.8 model pixels.
            matrixStack.translate(0.3f, -0.12f, 0.0f);
            matrixStack.scale(scaleXY, scaleXY, scaleZ);
            if (this.model.armorRightArm != null) {
                this.model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Left Arm
            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            // Uses the same offset as the right arm with X negated, keeping the pieces symmetric.
            matrixStack.translate(-0.3f, -0.12f, 0.0f);
            matrixStack.scale(scaleXY, scaleXY, scaleZ);
            if (this.model.armorLeftArm != null) {
                this.model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Right Leg
            matrixStack.pushPose();
            humanoidModel.rightLeg.translateAndRotate(matrixStack);
            // The Y offset of -0.85 units is 13.6 model pixels, far larger than the arms' -0.12,
            // and it is measured in the leg's frame.
            matrixStack.translate(0.12f, -0.85f, 0.0f);
            matrixStack.scale(scaleXY, scaleXY, scaleZ);
            if (this.model.armorRightLeg != null) {
                this.model.armorRightLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Left Leg
            matrixStack.pushPose();
            humanoidModel.leftLeg.translateAndRotate(matrixStack);
            matrixStack.translate(-0.12f, -0.85f, 0.0f);
            matrixStack.scale(scaleXY, scaleXY, scaleZ);
            if (this.model.armorLeftLeg != null) {
                this.model.armorLeftLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }

        // Pairs with the push made after the early return, so each drawn frame leaves the stack
        // balanced.
        matrixStack.popPose();
    }
}
