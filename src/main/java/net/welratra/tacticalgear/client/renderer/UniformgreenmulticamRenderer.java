/*
 * Draws a curio as five armor pieces over a humanoid wearer, using one baked Modeluniform_classic
 * and the green multicam texture. A render call does nothing without an entity and a parent. With
 * a humanoid parent, it prepares the model, builds a single buffer, then places the body, right
 * arm, left arm, right leg and left leg in turn. Each placement copies the parent part's transform
 * and adds a fixed offset and a 0.9 depth scale, and its own pop undoes it.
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

public class UniformgreenmulticamRenderer implements ICurioRenderer {
    /**
     * Points at textures/entities/uniform_green_multicam.png in the caps_awim_tactical_gear_rework
     * namespace; it is static, so all instances share it.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/uniform_green_multicam.png");
    private final Modeluniform_classic model;

    /**
     * Bakes the layer from the client's entity model set, which must already contain it.
     */
    public UniformgreenmulticamRenderer() {
        this.model = new Modeluniform_classic(Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
    }

    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();
        if (entity != null && renderLayerParent != null) {
            // The outer push is matched by the last pop, so non-humanoid parents leave the stack
            // as they found it.
            matrixStack.pushPose();

            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
                float scaleXY = 1.0F;
                float scaleZ = 0.9F;
                // The glint appears only for foiled stacks; a single buffer for all pieces keeps
                // one texture and one render type.
                VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer,
                        RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());

                // Body piece: a zero offset, so it sits on the body's pivot and turns with it.
                matrixStack.pushPose();
                humanoidModel.body.translateAndRotate(matrixStack);
                matrixStack.translate(0.0F, 0.0F, 0.0F);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorBody != null) {
                    this.model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // Right arm: the 0.3 unit sideways offset, 4.8 model pixels, is in the arm's
                // rotated frame and swings with it.
                matrixStack.pushPose();
                humanoidModel.rightArm.translateAndRotate(matrixStack);
                matrixStack.translate(0.3F, -0.12F, 0.0F);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorRightArm != null) {
                    this.model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // The left arm mirrors the right with X negated.
                matrixStack.pushPose();
                humanoidModel.leftArm.translateAndRotate(matrixStack);
                matrixStack.translate(-0.3F, -0.12F, 0.0F);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorLeftArm != null) {
                    this.model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // Right leg: an offset of 0.12 sideways and -0.85 on Y, or 13.6 model pixels, in
                // the leg's frame.
                matrixStack.pushPose();
                humanoidModel.rightLeg.translateAndRotate(matrixStack);
                matrixStack.translate(0.12F, -0.85F, 0.0F);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorRightLeg != null) {
                    this.model.armorRightLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();

                // The left leg mirrors the right leg with X negated.
                matrixStack.pushPose();
                humanoidModel.leftLeg.translateAndRotate(matrixStack);
                matrixStack.translate(-0.12F, -0.85F, 0.0F);
                matrixStack.scale(scaleXY, scaleXY, scaleZ);
                if (this.model.armorLeftLeg != null) {
                    this.model.armorLeftLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
                }
                matrixStack.popPose();
            }

            // Restores the caller's pose after every piece has popped its own.
            matrixStack.popPose();
        }
    }
}
