/*
 * Draws a curio in two pieces from one baked Modelarafatka_mask layer with a brown texture: a head
 * part following the wearer's head bone and a chest part following the body bone. Each piece gets
 * its own push and pop, its own scale and its own armor cutout buffer, with glint when the stack
 * has foil. Non-humanoid parents get neither piece.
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

public class BrownarafatkaRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework",
            "textures/entities/brown_arafatka_texture.png");

    private final Modelarafatka_mask model;

    /**
     * Bakes the same mask layer as ArcticbRenderer; this renderer also draws chest_part.
     */
    public BrownarafatkaRenderer() {
        this.model = new Modelarafatka_mask<>(
                Minecraft.getInstance().getEntityModels()
                        .bakeLayer(Modelarafatka_mask.LAYER_LOCATION)
        );
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack,
            SlotContext slotContext,
            PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource renderTypeBuffer,
            int light,
            float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch
    ) {
        LivingEntity entity = slotContext.entity();
        matrixStack.pushPose();
        // Feeds limb motion to the model before either piece is drawn.
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            matrixStack.pushPose();
            humanoidModel.head.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F, 0.0F, 0f);
            // The head part is drawn at 95 percent on all axes at the head pivot, with no offset.
            matrixStack.scale(0.95F, 0.95F, 0.95F);
            model.head_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();
            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F, 0.0F, 0f);
            // The chest part is enlarged to 1.3 wide, 1.2 tall and 1.35 deep around the body
            // pivot.
            matrixStack.scale(1.3F, 1.2F, 1.35F);
            model.chest_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();
        }
        matrixStack.popPose();
    }
}
