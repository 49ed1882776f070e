/*
 * Splits Curios rendering in two: render, the method Curios calls, owns one pose level and
 * forwards all twelve arguments unchanged to customRender, which subclasses implement. An
 * exception from customRender still reaches the caller, but only after the pose is popped.
 */
package net.welratra.tacticalgear.client.renderer.base;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Curios renderer base that wraps the subclass's drawing in its own pose push and pop, so the
 * outer pose is restored even when customRender returns early or throws.
 */
public abstract class PlayerAnimatorCompatibleCurioRenderer implements ICurioRenderer {

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
                                                                          RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // This is the only push the base class makes; customRender must pop every pose it pushes
        // itself, because the single pop below removes just this one level.
        matrixStack.pushPose();
        try {
            customRender(stack, slotContext, matrixStack, renderLayerParent, renderTypeBuffer, light, limbSwing, limbSwingAmount,
                    partialTicks, ageInTicks, netHeadYaw, headPitch);
        } finally {
            // Runs on both normal return and exception, so a failing curio cannot leave later
            // layers drawing with its transforms.
            matrixStack.popPose();
        }
    }

    /**
     * Draws the curio. Called with the same arguments as render, inside a pushed pose.
     */
    protected abstract <T extends LivingEntity, M extends EntityModel<T>> void customRender(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
                                                                                            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                                            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);
}
