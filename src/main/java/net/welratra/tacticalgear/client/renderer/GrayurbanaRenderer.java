/*
 * Draws a gray urban uniform as a Curios worn-item layer, using the body, arm and leg parts of the
 * Modeluniform_classic model with its own texture. Each piece is drawn after the matching part of
 * the wearer's humanoid model copies its pivot and rotation into the pose, so the uniform follows
 * the wearer's animation. The model is baked once when the renderer is built and posed with limb
 * swing on every call. Nested push and pop pairs, one per piece inside one outer pair, return the
 * pose stack to the caller unchanged.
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

public class GrayurbanaRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "caps_awim_tactical_gear_rework", "textures/entities/uniform_urban_gray.png");
    private final Modeluniform_classic model;

    public GrayurbanaRenderer() {
        // Baking happens once here; the resulting parts are reused on every frame.
        this.model = new Modeluniform_classic(Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity livingEntity = slotContext.entity();
        // No wearer or no parent layer means nothing to attach to; leaving before the first push
        // keeps pushes and pops paired.
        if (livingEntity == null || renderLayerParent == null) {
            return;
        }

        matrixStack.pushPose();

        // Poses the uniform model from the wearer's current limb swing and partial tick.
        model.prepareMobModel(livingEntity, limbSwing, limbSwingAmount, partialTicks);

        // Non-humanoid parent models lack the limb parts used below, so they get nothing drawn.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // A single glint-aware buffer is shared by the five pieces, with glint only when the
            // stack has foil.
            VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());

            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F, 0.00F, 0.0F);
            // Only the z axis is scaled, by 0.9, on every piece, making the uniform slightly
            // flatter front to back than the model.
            matrixStack.scale(1.00F, 1.00F, 0.9F);
            if (model.armorBody != null) {
                model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            matrixStack.pushPose();
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // Arms are offset mirror-wise, +0.30 on x for the right and -0.30 for the left, both
            // -0.12 on y.
            matrixStack.translate(0.30F, -0.12F, 0.0F);
            matrixStack.scale(1.00F, 1.00F, 0.9F);
            if (model.armorRightArm != null) {
                model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            matrixStack.translate(-0.30F, -0.12F, 0.0F);
            matrixStack.scale(1.00F, 1.00F, 0.9F);
            if (model.armorLeftArm != null) {
                model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            matrixStack.pushPose();
            humanoidModel.rightLeg.translateAndRotate(matrixStack);
            // Legs are offset +0.12 and -0.12 on x and -0.85 on y from each leg's pivot.
            matrixStack.translate(0.12F, -0.85F, 0.0F);
            matrixStack.scale(1.00F, 1.00F, 0.9F);
            // Parts are null-checked, so an absent part is skipped rather than rendered.
            if (model.armorRightLeg != null) {
                model.armorRightLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            matrixStack.pushPose();
            humanoidModel.leftLeg.translateAndRotate(matrixStack);
            matrixStack.translate(-0.12F, -0.85F, 0.0F);
            matrixStack.scale(1.00F, 1.00F, 0.9F);
            if (model.armorLeftLeg != null) {
                model.armorLeftLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }

        matrixStack.popPose();
    }
}
