/*
 * Draws a curio as five armor pieces over a humanoid wearer, each following the matching body part
 * of the parent model. The constructor bakes one Modeluniform_classic. Each render call checks its
 * inputs, builds one glint-aware buffer, then draws the body, arms and legs. Each piece sits
 * inside its own push and pop, nested in an outer pair, so no offset or scale leaks onward.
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

public class UniformcityoperationRenderer implements ICurioRenderer {
    /**
     * Resolved from assets/caps_awim_tactical_gear_rework/textures/entities/uniform_city_ops.png
     * in the loaded resources; it is static, so all instances share it.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/uniform_city_ops.png");
    private final Modeluniform_classic model;

    /**
     * The layer must already be registered in the client's entity model set, because bakeLayer
     * looks it up when this runs; the baked model is then reused every frame.
     */
    public UniformcityoperationRenderer() {
        this.model = new Modeluniform_classic(Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
    }

    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();
        // Without an entity or a parent layer nothing is drawn and the pose stack is not touched.
        if (entity != null && renderLayerParent != null) {
            matrixStack.pushPose();

            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            // Only a humanoid parent has body and limb parts to follow; any other parent leaves
            // just the outer push and pop.
            if (renderLayerParent.getModel() instanceof HumanoidModel humanoidModel) {
                float scaleXY = 1.0f;
                // A Z scale of 0.9 thins each piece front to back by a tenth, so a part 4 pixels
                // deep draws 3.6 deep while width and height stay full.
                float scaleZ = 0.9f;
                // All five pieces share this buffer; a foiled stack adds the enchantment glint,
                // and the cutout no-cull type keeps back faces visible.
                VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());

                // Body
                matrixStack.pushPose();
                humanoidModel.body.translateAndRotate(matrixStack);
                matrixStack.translate(0.0f, 0.0f, 0.0f);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorBody != null) {
                    this.model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // Right Arm
                matrixStack.pushPose();
                humanoidModel.rightArm.translateAndRotate(matrixStack);
                // The offset is applied in the arm's rotated frame, so it swings with the arm; 0.3
                // units is 4.8 model pixels at 16 pixels per unit.
                matrixStack.translate(0.3f, -0.12f, 0.0f);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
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
                // Leg pieces shift 0.12 units sideways and -0.85 units, or 13.6 model pixels,
                // along Y in the leg's frame.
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

            // Closes the outer push, returning the caller's stack to the depth it had on entry.
            matrixStack.popPose();
        }
    }
}
