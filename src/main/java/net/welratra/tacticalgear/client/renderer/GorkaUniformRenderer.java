/*
 * Draws a full uniform as a Curios worn-item layer: body, two arms and two legs from the
 * Modeluniform_classic model, each rendered in the coordinate space of the matching part of the
 * wearer's humanoid model so it moves with that limb. The model is baked once in the constructor
 * and, on each call, posed with the wearer's limb swing before drawing. Each piece gets its own
 * push and pop inside an outer pair, so transforms never leak between limbs or back to the caller.
 * GrayurbanaRenderer runs the same steps and offsets with a different texture.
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

public class GorkaUniformRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "caps_awim_tactical_gear_rework", "textures/entities/uniform_gorka_four.png");
    private final Modeluniform_classic model;

    public GorkaUniformRenderer() {
        this.model = new Modeluniform_classic(Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity livingEntity = slotContext.entity();
        // Returning here, before any push, keeps the pose stack balanced when there is no wearer
        // or parent layer.
        if (livingEntity == null || renderLayerParent == null) {
            return;
        }

        matrixStack.pushPose();

        // Feeds limb swing, swing amount and partial tick into the uniform model before any piece
        // is drawn.
        model.prepareMobModel(livingEntity, limbSwing, limbSwingAmount, partialTicks);

        // The body, arm and leg parts read below exist only on HumanoidModel; other parent models
        // get no uniform drawn.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Fetched once and shared by all five pieces; the glint is added when the stack has
            // foil.
            VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());

            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            // The zero translate leaves the body piece at the body part's pivot, so only the 0.9 z
            // scale applies, thinning the piece front to back; every piece below uses the same
            // scale.
            matrixStack.translate(0.0F, 0.00F, 0.0F);
            matrixStack.scale(1.00F, 1.00F, 0.9F);
            // Each piece is null-checked, so a model without that part skips it instead of
            // failing.
            if (model.armorBody != null) {
                model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();

            matrixStack.pushPose();
            humanoidModel.rightArm.translateAndRotate(matrixStack);
            // Arm pieces move ±0.30 on x, mirrored between sides, and -0.12 on y from the arm
            // pivot.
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
            // Leg pieces move ±0.12 on x, mirrored, and -0.85 on y from the leg pivot.
            matrixStack.translate(0.12F, -0.85F, 0.0F);
            matrixStack.scale(1.00F, 1.00F, 0.9F);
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
