/*
 * Draws a five-piece uniform over the body, arms and legs of a humanoid wearer equipped through a
 * Curios slot. It uses a different baked model and texture from the green set but the same
 * placement numbers. One armor vertex consumer per frame feeds all pieces. Each piece is drawn in
 * its own pushed pose, anchored to the wearer's matching part so it follows animation, then offset
 * and thinned in depth. Any piece missing from the model is skipped.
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

public class MulticamuniformRenderer implements ICurioRenderer {
    /**
     * Texture shared by every uniform piece, in the mod's resource namespace.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework",
            "textures/entities/uniform_multicam.png");

    private final Modeluniform_classic<LivingEntity> model;

    public MulticamuniformRenderer() {
        // Bakes from the client's entity model set, which must already hold this layer.
        this.model = new Modeluniform_classic<>(Minecraft.getInstance()
                .getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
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
        // Exits before pushing so no pose is left open for a missing entity or parent.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();
        // Updates the model with the wearer's limb motion before its parts render.
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Shared by all five pieces because they use one texture and render type; glint is
            // included when the stack is foiled.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                    renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE),
                    stack.hasFoil()
            );

            // З 5 частин (Body, Right_arm, LeftArm, Right_leg, Left_leg)

            // 1. Body (тіло)
            matrixStack.pushPose();
            // Separate push and pop per piece stop transforms from stacking, so each piece starts
            // from the wearer's root pose.
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            // The 0.9 z factor thins each piece by 10% front to back; for example, 4 pixels of
            // depth become 3.6.
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (this.model.armorBody != null) {
                this.model.armorBody.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // 2. Right_arm (права рука)
            matrixStack.pushPose();
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // In pose units of 16 model pixels, this shifts the sleeve 4.8 pixels along x and 1.92
            // pixels along negative y.
            matrixStack.translate(0.3f, -0.12f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            // The null check lets a model without this piece still draw the others.
            if (this.model.armorRightArm != null) {
                this.model.armorRightArm.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // 3. LeftArm (ліва рука)
            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            // Mirror of the right sleeve, with x negated.
            matrixStack.translate(-0.3f, -0.12f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (this.model.armorLeftArm != null) {
                this.model.armorLeftArm.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // 4. Right_leg (права нога)
            matrixStack.pushPose();
            humanoidModel.rightLeg.translateAndRotate(matrixStack);
            // Moves the leg piece 1.92 pixels along x and 13.6 pixels along negative y from the
            // leg's pivot.
            matrixStack.translate(0.12f, -0.85f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (this.model.armorRightLeg != null) {
                this.model.armorRightLeg.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // 5. Left_leg (ліва нога)
            matrixStack.pushPose();
            humanoidModel.leftLeg.translateAndRotate(matrixStack);
            // Mirror of the right leg offset, with x negated.
            matrixStack.translate(-0.12f, -0.85f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (this.model.armorLeftLeg != null) {
                this.model.armorLeftLeg.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }

        matrixStack.popPose();
    }
}
