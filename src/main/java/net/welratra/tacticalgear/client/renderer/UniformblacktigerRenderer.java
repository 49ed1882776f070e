/*
 * Draws a black tiger uniform on a Curios wearer with Modeluniform_classic geometry, laid out part
 * for part like the other uniform renderers, with only TEXTURE differing. Torso, both arms and
 * both legs are each drawn under the matching humanoid part's transform so the uniform follows the
 * wearer. The model is baked once when the renderer is built. A single vertex consumer feeds all
 * parts, and nested push and pop pairs keep each part's offsets local and leave the caller's stack
 * as it was.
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

public class UniformblacktigerRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/uniform_black_tigr.png");

    private final Modeluniform_classic<LivingEntity> model;

    public UniformblacktigerRenderer() {
        // Fails if Modeluniform_classic.LAYER_LOCATION is not yet loaded in the client entity
        // models, so construct this after model layers load.
        this.model = new Modeluniform_classic<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                         PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                         MultiBufferSource renderTypeBuffer, int light, float limbSwing,
                                                                         float limbSwingAmount, float partialTicks, float ageInTicks,
                                                                         float netHeadYaw, float headPitch) {

        LivingEntity entity = slotContext.entity();
        // Leaves before the first pushPose, so nothing needs popping.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();
        // Updates the model from the caller's limb swing, swing amount and partial tick before
        // drawing.
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

        // Without a humanoid parent there are no body parts to attach to; nothing is drawn, and
        // the outer pose is popped as usual.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Reused for every part; the glint is included when the stack reports foil.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                                            renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE),
                    stack.hasFoil()
            );

            // Body
            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            // Scaling Z by 0.9 turns a torso 4 pixels deep into one 3.6 pixels deep.
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorBody != null) {
                model.armorBody.render(matrixStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
            }
            // Restoring the outer pose here keeps the torso transform out of the arm and leg
            // parts.
            matrixStack.popPose();

            // Right Arm
            matrixStack.pushPose();
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // Offsets of 0.3 on X and -0.12 on Y (4.8 and about 1.9 pixels) apply in the arm's
            // rotated frame, so they follow the arm's swing.
            matrixStack.translate(0.3f, -0.12f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorRightArm != null) {
                model.armorRightArm.render(matrixStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Left Arm
            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            // The right arm's offset with X negated.
            matrixStack.translate(-0.3f, -0.12f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorLeftArm != null) {
                model.armorLeftArm.render(matrixStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Right Leg
            matrixStack.pushPose();
            humanoidModel.rightLeg.translateAndRotate(matrixStack);
            // Applies 0.12 on X and -0.85 on Y (13.6 pixels) from the leg pivot after the leg
            // rotation.
            matrixStack.translate(0.12f, -0.85f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorRightLeg != null) {
                model.armorRightLeg.render(matrixStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // Left Leg
            matrixStack.pushPose();
            humanoidModel.leftLeg.translateAndRotate(matrixStack);
            // Negated-X copy of the right leg offset.
            matrixStack.translate(-0.12f, -0.85f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (model.armorLeftLeg != null) {
                model.armorLeftLeg.render(matrixStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }

        // Pops the pose pushed before prepareMobModel.
        matrixStack.popPose();
    }
}
