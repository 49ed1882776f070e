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

/**
 * Curios renderer that draws the uniform_green_cifra texture on the classic uniform model,
 * following the wearer's humanoid body and limbs.
 */
public class UniformgreencifraRenderer implements ICurioRenderer {
    // Texture path for the model
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/uniform_green_cifra.png");
    /**
     * Each renderer holds its own instance, so prepareMobModel state set here is not shared with
     * other renderers.
     */
    private final Modeluniform_classic model;

    // Constructor: Initialize model using classic layer
    public UniformgreencifraRenderer() {
        // Baking reads the client's loaded entity models, so this renderer can only be built on
        // the client once they exist.
        this.model = new Modeluniform_classic(Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
    }

    // Main rendering method
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Extract entity from slot context
        LivingEntity entity = slotContext.entity();
        // If either is null, nothing is drawn and the pose stack is left as the caller passed it.
        if (entity != null && renderLayerParent != null) {
            // Start new matrix state
            matrixStack.pushPose();

            // Prepare model for current frame with animation data
            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

            // Check if parent model is humanoid-based for part-specific rendering
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
                // Only humanoid parents reach this point, and others leave just the outer push and
                // pop. All five parts share one buffer, which carries the glint only for foiled
                // stacks.
                // Scaling: 1.0 for XY, 0.9 for Z
                float scaleXY = 1.0F;
                // Depth shrinks by a tenth here, so a part 4 units deep renders 3.6 deep.
                float scaleZ = 0.9F;
                // Get vertex consumer for armor rendering
                VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer,
                        RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());

                // Render body
                matrixStack.pushPose(); // Body push
                // The limb pose has to come before the shift and scale, so both act in the limb's
                // own frame and the part moves with the animation.
                humanoidModel.body.translateAndRotate(matrixStack); // Apply body transform
                matrixStack.translate(0.0F, 0.0F, 0.0F); // No offset
                // Scaling after the shift keeps the offset unscaled. With no Z offset, the order
                // only matters if scaleXY leaves 1.0.
                matrixStack.scale(scaleXY, scaleXY, scaleZ); // Apply scaling
                if (this.model.armorBody != null) {
                    // Render body armor part
                    this.model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                // Popping here stops this transform from stacking onto the next part.
                matrixStack.popPose(); // Body pop

                // Render right arm
                matrixStack.pushPose(); // Right arm push
                humanoidModel.rightArm.translateAndRotate(matrixStack); // Apply right arm transform
                // After translateAndRotate the stack is in blocks, so 0.3 is 4.8 model units on X
                // and -0.12 is 1.92 on Y. The left arm mirrors X.
                matrixStack.translate(0.3F, -0.12F, 0.0F); // Shift for right arm alignment
                matrixStack.scale(scaleXY, scaleXY, scaleZ); // Apply scaling
                // A part missing from the model is skipped, and the other parts still draw.
                if (this.model.armorRightArm != null) {
                    // Render right arm armor part
                    this.model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose(); // Right arm pop

                // Render left arm
                matrixStack.pushPose(); // Left arm push
                humanoidModel.leftArm.translateAndRotate(matrixStack); // Apply left arm transform
                matrixStack.translate(-0.3F, -0.12F, 0.0F); // Shift for left arm alignment
                matrixStack.scale(scaleXY, scaleXY, scaleZ); // Apply scaling
                if (this.model.armorLeftArm != null) {
                    // Render left arm armor part
                    this.model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose(); // Left arm pop

                // Render right leg
                matrixStack.pushPose(); // Right leg push
                humanoidModel.rightLeg.translateAndRotate(matrixStack); // Apply right leg transform
                // -0.85 is 13.6 model units on Y. Each leg is set 0.12 blocks (1.92 units) to its
                // side on X.
                matrixStack.translate(0.12F, -0.85F, 0.0F); // Shift for right leg alignment
                matrixStack.scale(scaleXY, scaleXY, scaleZ); // Apply scaling
                if (this.model.armorRightLeg != null) {
                    // Render right leg armor part
                    this.model.armorRightLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose(); // Right leg pop

                // Render left leg
                matrixStack.pushPose(); // Left leg push
                humanoidModel.leftLeg.translateAndRotate(matrixStack); // Apply left leg transform
                matrixStack.translate(-0.12F, -0.85F, 0.0F); // Shift for left leg alignment
                matrixStack.scale(scaleXY, scaleXY, scaleZ); // Apply scaling
                if (this.model.armorLeftLeg != null) {
                    // Render left leg armor part
                    this.model.armorLeftLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose(); // Left leg pop
            }

            // Finish matrix state
            matrixStack.popPose();
        }
    }
}
