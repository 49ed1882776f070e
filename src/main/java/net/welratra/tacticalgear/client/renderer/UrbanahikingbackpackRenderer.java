/*
 * Renders a backpack curio as one whole model attached to the wearer's torso. The model is posed
 * with setupAnim and drawn with a single render call into an armor buffer. The work runs inside
 * try/catch/finally, so the outer pose is popped even if drawing throws.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.welratra.tacticalgear.client.model.Modelturist_backpack_green;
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

public class UrbanahikingbackpackRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework","textures/entities/turist_backpack_white_multicam.png");
    /**
     * Baked once when the renderer is created and reused on every frame.
     */
    private final Modelturist_backpack_green model = new Modelturist_backpack_green<>(
            Minecraft.getInstance().getEntityModels().bakeLayer(Modelturist_backpack_green.LAYER_LOCATION));

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light,
                                                                          float limbSwing, float limbSwingAmount, float partialTicks,
                                                                          float ageInTicks, float netHeadYaw, float headPitch) {

        LivingEntity entity = slotContext.entity();
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();

        try {
            // Non-humanoid wearers get no backpack; the finally block still pops the outer pose.
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
                matrixStack.pushPose();

                // Tying the pack to the torso bone makes it lean and turn with the body.
                humanoidModel.body.translateAndRotate(matrixStack);
                matrixStack.translate(0.0, 0.0, 0.0);
                matrixStack.scale(1.0f, 1.0f, 1.0f);
                matrixStack.mulPose(Axis.YP.rotationDegrees(0.0f));

                if (model != null) {
                    // Limb swing inputs are passed as zero while age and head angles are passed
                    // through, so any walking-driven animation stays at rest.
                    model.setupAnim(entity, 0.0f, 0.0f, ageInTicks, netHeadYaw, headPitch);

                    VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(
                            renderTypeBuffer,
                            RenderType.armorCutoutNoCull(TEXTURE),
                            stack.hasFoil()
                    );

                    if (vertexconsumer != null) {
                        // The last argument is a packed ARGB color with every channel at full, so
                        // the texture is drawn untinted.
                        model.renderToBuffer(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
                    }
                }

                matrixStack.popPose();
            }
        } catch (Exception e) {
            // The error is printed to standard error and swallowed, so a failing render skips the
            // backpack for that frame instead of propagating to the caller.
            System.err.println("Error rendering urbana hiking backpack: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on both normal and exceptional exit, balancing the push made before the try.
            matrixStack.popPose();
        }
    }
}
