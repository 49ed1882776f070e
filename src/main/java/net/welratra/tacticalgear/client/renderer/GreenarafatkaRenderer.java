/*
 * Draws a scarf-style mask as a Curios worn-item layer with two pieces from the Modelarafatka_mask
 * model: a head piece in the wearer's head space and a chest piece in the body space, so each
 * follows its own part's rotation. The model is baked once at construction and posed on every
 * call; nested push and pop pairs return the caller's pose stack unchanged.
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

public class GreenarafatkaRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "caps_awim_tactical_gear_rework", "textures/entities/green_arafatka_texture.png");
    private final Modelarafatka_mask model;

    public GreenarafatkaRenderer() {
        // Baking happens once; the head and chest parts are reused on every frame.
        this.model = new Modelarafatka_mask(Minecraft.getInstance().getEntityModels().bakeLayer(Modelarafatka_mask.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        LivingEntity livingEntity = slotContext.entity();

        matrixStack.pushPose();

        // Poses the mask model with the current limb swing before its parts are drawn.
        model.prepareMobModel(livingEntity, limbSwing, limbSwingAmount, partialTicks);

        // Head and body parts exist only on HumanoidModel; for other parent models nothing is
        // drawn while the outer push and pop still pair up.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // Head
            matrixStack.pushPose();
            humanoidModel.head.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F, 0.00F, 0.0F);
            // A uniform 0.95 scale shrinks the head piece slightly about the head pivot.
            matrixStack.scale(0.95F, 0.95F, 0.95F);
            // A glint-aware buffer is fetched for each piece rather than shared; both pieces use
            // the same texture and render type.
            model.head_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();

            // Chest
            matrixStack.pushPose();
            humanoidModel.body.translateAndRotate(matrixStack);
            matrixStack.translate(0.0F, 0.00F, 0.0F);
            // Unequal scaling of 1.3 on x, 1.2 on y and 1.35 on z enlarges the chest piece about
            // the body pivot, deepest front to back.
            matrixStack.scale(1.3F, 1.2F, 1.35F);
            model.chest_part.render(matrixStack, ItemRenderer.getArmorFoilBuffer(renderTypeBuffer,
                    RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil()), light, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();

        }

        matrixStack.popPose();
    }
}
