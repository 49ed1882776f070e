/*
 * Draws a hiking backpack as a Curios worn-item layer on humanoid wearers, rendering the whole
 * Modelturist_backpack_green model in the wearer's body space so it turns and leans with the
 * torso. The model is baked once at construction; each call animates it and draws it into a
 * glint-aware buffer. Drawing runs inside try/catch, so an exception is printed to standard error
 * instead of leaving the method, and the outer pose is popped in finally.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.welratra.tacticalgear.client.model.Modelturist_backpack_green;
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

public class GreenhikingbackpackRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "caps_awim_tactical_gear_rework", "textures/entities/turist_backpack_green.png");
    private final Modelturist_backpack_green model;

    public GreenhikingbackpackRenderer() {
        this.model = new Modelturist_backpack_green(Minecraft.getInstance().getEntityModels().bakeLayer(Modelturist_backpack_green.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity livingEntity = slotContext.entity();
        // Returning before the first push keeps the pose stack balanced when there is no wearer or
        // parent layer.
        if (livingEntity == null || renderLayerParent == null) {
            return;
        }

        matrixStack.pushPose();

        try {
            // Only a humanoid parent provides the body part used below; for other models nothing
            // is drawn and finally still pops the outer pose.
            if (renderLayerParent.getModel() instanceof HumanoidModel humanoidModel) {

                matrixStack.pushPose();
                humanoidModel.body.translateAndRotate(matrixStack);
                // Zero translation, unit scale and a zero-degree Y rotation leave the pose as the
                // body part set it, so the backpack sits at the body pivot.
                matrixStack.translate(0.0, 0.0, 0.0);
                matrixStack.scale(1.0F, 1.0F, 1.0F);
                matrixStack.mulPose(Axis.YP.rotationDegrees(0.0F));

                if (model != null) {
                    // Limb swing and swing amount are passed as zero, so walking does not animate
                    // the backpack; age, head yaw and head pitch pass through unchanged.
                    model.setupAnim(livingEntity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch);
                    VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(
                            renderTypeBuffer,
                            RenderType.armorCutoutNoCull(TEXTURE),
                            stack.hasFoil());

                    if (vertexconsumer != null) {
                        // The whole model is drawn in one call rather than part by part.
                        model.renderToBuffer(matrixStack, vertexconsumer, light,
                                OverlayTexture.NO_OVERLAY, -1);
                    }
                }
                matrixStack.popPose();
            }
        } catch (Exception e) {
            // Only the message and stack trace are printed; the frame continues without the
            // backpack.
            System.err.println("Error rendering green hiking backpack: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on normal and exceptional exit alike, pairing with the push made before the
            // try.
            matrixStack.popPose();
        }
    }
}
