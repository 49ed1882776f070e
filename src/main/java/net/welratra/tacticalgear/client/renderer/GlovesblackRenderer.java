/*
 * Draws a pair of gloves as a Curios worn-item layer on humanoid wearers. The constructor bakes
 * the ModelGloves layer once; each render call poses that model, then draws its right and left arm
 * pieces in the space of the wearer's own arm parts, so the gloves follow the arm animation. Every
 * piece sits in its own push and pop inside an outer pair, so the caller's pose stack comes back
 * unchanged.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.ModelGloves;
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

public class GlovesblackRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "caps_awim_tactical_gear_rework", "textures/entities/gloves_black_texture.png");
    private final ModelGloves model;

    public GlovesblackRenderer() {
        this.model = new ModelGloves(Minecraft.getInstance().getEntityModels().bakeLayer(ModelGloves.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light,
                                                                          float limbSwing, float limbSwingAmount, float partialTicks,
                                                                          float ageInTicks, float netHeadYaw, float headPitch) {

        LivingEntity livingEntity = slotContext.entity();
        // With no entity or parent layer there is nothing to attach to; returning before the first
        // push keeps the pose stack balanced.
        if (livingEntity == null || renderLayerParent == null) {
            return;
        }

        matrixStack.pushPose();

        model.prepareMobModel(livingEntity, limbSwing, limbSwingAmount, partialTicks);

        // Only a HumanoidModel parent has the arm parts used below; for any other model nothing is
        // drawn, though the outer push and pop still pair up.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // One buffer serves both arms; it adds the enchantment glint when the stack has foil.
            VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());

            matrixStack.pushPose();
            // Copying the arm part's pivot and rotation into the pose makes the glove swing with
            // the arm.
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // The right glove moves +0.29 on x and the left -0.29, mirrored, both -0.12 on y; the
            // 0.895 z scale thins the glove front to back.
            matrixStack.translate(0.29F, -0.12F, 0.0F);
            matrixStack.scale(0.95F, 1.00F, 0.895F);
            // A missing part is skipped rather than rendered.
            if (model.armorRightArm != null) {
                model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            matrixStack.translate(-0.29F, -0.12F, 0.0F);
            matrixStack.scale(0.95F, 1.00F, 0.895F);
            if (model.armorLeftArm != null) {
                model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }

        matrixStack.popPose();
    }
}
