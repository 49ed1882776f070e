/*
 * Draws the head piece of a mask model on an entity that wears the item in a Curios slot. The
 * model is baked once in the constructor and reused on every frame. Drawing happens only when the
 * wearer's model is humanoid. The piece is attached to that model's head so it turns and tilts
 * with it.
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

public class GreenmsRenderer implements ICurioRenderer {
    /**
     * Texture the mask is sampled from, resolved inside the mod's resource namespace.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework",
            "textures/entities/green_mask_texture.png");
    
    private final Modelarafatka_mask<LivingEntity> model;

    /**
     * Bakes the layer from the client's entity model set, so this renderer can only be built on
     * the client once model layers are registered.
     */
    public GreenmsRenderer() {
        this.model = new Modelarafatka_mask<>(Minecraft.getInstance()
                .getEntityModels().bakeLayer(Modelarafatka_mask.LAYER_LOCATION));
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

        // This outer push pairs with the final pop, so the caller's pose stack comes back
        // unchanged.
        matrixStack.pushPose();
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);

        // Non-humanoid parents have no head part to follow, so nothing is drawn for them.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Рендеримо частину маски на голові
            matrixStack.pushPose();
            // Applies the head's pivot and rotation, so the mask follows head yaw and pitch.
            humanoidModel.head.translateAndRotate(matrixStack);
            matrixStack.translate(0.0f, 0.0f, 0.0f);
            // Shrinks the mask to 95% on every axis; for example, an 8-pixel-wide face renders 7.6
            // pixels wide.
            matrixStack.scale(0.95f, 0.95f, 0.95f);
            // The foil buffer adds the enchantment glint when the stack has it. Cutout with no
            // culling renders texture holes as see-through and draws both faces. NO_OVERLAY keeps
            // the hurt tint off.
            model.head_part.render(matrixStack,
                    ItemRenderer.getArmorFoilBuffer(
                            renderTypeBuffer,
                            RenderType.armorCutoutNoCull(TEXTURE),
                            stack.hasFoil()
                    ),
                    light,
                    OverlayTexture.NO_OVERLAY
            );
            matrixStack.popPose();
        }

        matrixStack.popPose();
    }
}
