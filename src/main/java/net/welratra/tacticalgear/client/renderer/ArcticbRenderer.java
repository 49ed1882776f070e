/*
 * Draws an equipped curio mask on the wearer's head from a baked mask model and one fixed texture.
 * Each frame the parent model's head transform is applied to the pose stack and the pose is scaled
 * down slightly. The head part is then drawn with the armor cutout render type, with enchantment
 * glint when the stack has foil. Wearers whose layer model is not humanoid get nothing drawn; only
 * the outer push and pop run.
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

public class ArcticbRenderer implements ICurioRenderer {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/arctic_mask_texture.png");

    private final Modelarafatka_mask model;

    /**
     * Bakes the mask layer once per renderer instance, so Minecraft's entity models must already
     * be loaded when this is constructed.
     */
    public ArcticbRenderer() {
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
        // Passes the wearer's limb motion and partial tick to the mask model before anything is
        // drawn.
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        // Only a humanoid parent exposes a head bone to follow.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            matrixStack.pushPose();
            humanoidModel.head.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F, 0.0F, 0f);
            // Shrinks the mask to 95 percent on every axis around the head pivot, with no offset
            // from the translation above.
            matrixStack.scale(0.95F, 0.95F, 0.95F);
            // A layer without head_part skips the draw, but the pose is still pushed and popped.
            if (model.head_part != null) {
                model.head_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            }
            matrixStack.popPose();
        }
        matrixStack.popPose();
    }
}
