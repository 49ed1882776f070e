/*
 * Draws a five-piece uniform over the body, both arms and both legs of a humanoid wearer equipped
 * through a Curios slot. One model is baked at construction. On each frame a single armor vertex
 * consumer is fetched and shared by all pieces. Each piece is drawn in its own pushed pose,
 * anchored to the matching part of the wearer's model, so pieces follow animated limbs. Each piece
 * is then nudged by a fixed offset and flattened in depth. Pieces the model does not provide are
 * skipped.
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

public class GreenuniformRenderer implements ICurioRenderer {
    /**
     * Texture shared by all five pieces, in the mod's resource namespace.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework",
            "textures/entities/uniform_green_texture.png");

    private final Modeluniform_green<LivingEntity> model;

    public GreenuniformRenderer() {
        // Bakes the layer from the client's entity model set, so this runs only on the client
        // after layers are registered.
        this.model = new Modeluniform_green<>(Minecraft.getInstance()
                .getEntityModels().bakeLayer(Modeluniform_green.LAYER_LOCATION));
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
        // Exits before pushing, so the pose stack stays balanced when there is nothing to draw on.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();
        // Feeds the wearer's limb motion into the uniform model before any piece is drawn.
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Fetched once because every piece uses the same texture and render type; it includes
            // glint when the stack is foiled.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                    renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE),
                    stack.hasFoil()
            );

            // Рендеримо 5 частин: Body, Right_arm, LeftArm, Right_leg, Left_leg

            // 1. Body (тіло)
            matrixStack.pushPose();
            // Each piece gets its own push and pop, so one part's transform never leaks into the
            // next.
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            // A z scale of 0.9 makes each piece 10% thinner front to back. Width and height stay
            // the same.
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            if (this.model.armorBody != null) {
                this.model.armorBody.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // 2. Right_arm (права рука)
            matrixStack.pushPose();
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // A pose unit is 16 model pixels, so 0.3 moves the sleeve 4.8 pixels along x and −0.12
            // moves it 1.92 pixels along negative y.
            matrixStack.translate(0.3f, -0.12f, 0.0f);
            matrixStack.scale(1.0f, 1.0f, 0.9f);
            // A null piece is skipped, so a model without a sleeve still renders the rest.
            if (this.model.armorRightArm != null) {
                this.model.armorRightArm.render(matrixStack, vertexConsumer, light,
                        OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            // 3. LeftArm (ліва рука)
            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            // This is the mirror of the right sleeve: x is negated and y is the same.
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
            // 0.12 and −0.85 shift the leg piece 1.92 and 13.6 model pixels, relative to the leg's
            // own pivot.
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
            // Mirror of the right leg offset across x.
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
