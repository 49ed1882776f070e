/*
 * Draws a head covering as a Curios worn-item layer, reusing the Modelarafatka_mask model but
 * rendering only its head part, with its own texture, in the wearer's head space so it turns and
 * tilts with the head. The model is baked once at construction and posed on each call; push and
 * pop pairs leave the caller's pose stack as it was.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.welratra.tacticalgear.client.model.Modelarafatka_mask;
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

public class GreenbalaklavaRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "caps_awim_tactical_gear_rework", "textures/entities/green_balklava_texture.png");
    private final Modelarafatka_mask model;

    public GreenbalaklavaRenderer() {
        // Bakes the same layer as the arafatka renderer; the model's chest part is never drawn
        // here.
        this.model = new Modelarafatka_mask(Minecraft.getInstance().getEntityModels().bakeLayer(Modelarafatka_mask.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        LivingEntity livingEntity = slotContext.entity();

        matrixStack.pushPose();

        // Poses the model from the wearer's limb swing and partial tick before the head part is
        // drawn.
        model.prepareMobModel(livingEntity, limbSwing, limbSwingAmount, partialTicks);

        // The head part read below exists only on HumanoidModel; other parent models get nothing
        // drawn, and the outer push and pop still pair up.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Head
            matrixStack.pushPose();
            // Copying the head's pivot and rotation into the pose makes the mask follow head yaw
            // and pitch.
            humanoidModel.head.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F, 0.00F, 0.0F);
            // A uniform 0.95 scale, as on the arafatka head piece, shrinks the covering slightly
            // about the head pivot.
            matrixStack.scale(0.95F, 0.95F, 0.95F);
            // The buffer adds the enchantment glint when the stack has foil.
            model.head_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();
        }

        matrixStack.popPose();
    }
}
