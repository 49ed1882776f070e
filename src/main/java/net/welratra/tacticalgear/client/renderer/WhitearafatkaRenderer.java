/*
 * Renders a head scarf curio in two pieces: a head part on the wearer's head bone and a chest part
 * on the body bone. Each piece gets its own pushed pose and scale. Nothing is drawn unless the
 * parent model is humanoid, but the outer push and pop still pair up.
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

public class WhitearafatkaRenderer implements ICurioRenderer {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework","textures/entities/white_arafatka_texture.png");
    private final Modelarafatka_mask model = new Modelarafatka_mask<>(
            Minecraft.getInstance().getEntityModels().bakeLayer(Modelarafatka_mask.LAYER_LOCATION));

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light,
                                                                          float limbSwing, float limbSwingAmount, float partialTicks,
                                                                          float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();
        matrixStack.pushPose();

        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            matrixStack.pushPose();
            // Following the head bone makes the mask turn with the wearer's head yaw and pitch.
            humanoidModel.head.translateAndRotate(matrixStack);
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            // A uniform 0.95 scale shrinks the head piece by 5 percent on every axis.
            matrixStack.scale(0.95f, 0.95f, 0.95f);
            // A fresh armor foil consumer is fetched for each part; with foil, the glint is
            // layered over the texture.
            model.head_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();

            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            // This scale is not uniform, so it widens and deepens the chest piece; a 1-unit cube
            // becomes 1.3 wide, 1.2 tall and 1.35 deep.
            matrixStack.scale(1.3f, 1.2f, 1.35f);
            model.chest_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();
        }
        // Restores the caller's pose, pairing the push made before the humanoid check.
        matrixStack.popPose();
    }

}
