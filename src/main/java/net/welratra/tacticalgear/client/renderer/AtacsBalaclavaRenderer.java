/*
 * Implements a Curios renderer for a piece worn on the head. The constructor bakes the half mask
 * layer once and keeps a texture, and each render call attaches to the wearer's humanoid head and
 * draws only the model's head_part. Every push is matched by a pop, so the caller's pose stack
 * comes back unchanged. Subclasses supply only a texture through the protected constructor.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.welratra.tacticalgear.client.model.Modelhalf_mask;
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

/**
 * Curios renderer that draws a balaclava on the wearer's head, using only the head part of the
 * half mask model.
 */
public class AtacsBalaclavaRenderer implements ICurioRenderer {
    /**
     * A separate baked copy of the half mask layer for each renderer instance; render draws only
     * head_part from it.
     */
    private final Modelhalf_mask<LivingEntity> model;
    /**
     * Texture bound through armorCutoutNoCull on every draw; it is fixed by the constructor.
     */
    private final ResourceLocation texture;

    public AtacsBalaclavaRenderer() {
        this(ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/atacs_balaclava_texture.png"));
    }

    /**
     * The other balaclavas share the half mask model and differ only in texture.
     */
    protected AtacsBalaclavaRenderer(ResourceLocation texture) {
        this.texture = texture;
        // Baking goes through Minecraft.getInstance(), so the client's entity model set must
        // already hold Modelhalf_mask.LAYER_LOCATION when this renderer is built.
        this.model = new Modelhalf_mask<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelhalf_mask.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        LivingEntity livingEntity = slotContext.entity();
        // Nothing has been pushed yet, so returning here leaves the pose stack balanced.
        if (livingEntity == null || renderLayerParent == null) return;

        matrixStack.pushPose();

        // Hands this frame's limb swing and partial tick to the half mask model before anything is
        // drawn.
        model.prepareMobModel(livingEntity, limbSwing, limbSwingAmount, partialTicks);

        // Only a humanoid parent has a head part to attach the piece to.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Head
            matrixStack.pushPose();
            // Moves to the wearer's head pivot and applies its rotation, so the mask turns and
            // tilts with the head.
            humanoidModel.head.translateAndRotate(matrixStack);
            // A zero translation, so the mask stays exactly on the head pivot.
            matrixStack.translate(0.0F, 0.00F, 0.0F);
            // Shrinks the mask to 95% on every axis about the head pivot; for example, a point 4
            // units from the pivot ends up 3.8 units away.
            matrixStack.scale(0.95F, 0.95F, 0.95F);
            // The foil buffer adds the enchantment glint only when the stack has foil; the texture
            // is drawn with cutout and no back-face culling.
            model.head_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer,
                    RenderType.armorCutoutNoCull(texture), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            // Drops the head transform, pairing with the push inside the humanoid branch.
            matrixStack.popPose();
        }

        // Pairs with the outer push, so the stack is balanced even when the parent is not
        // humanoid.
        matrixStack.popPose();
    }
}
