/*
 * Draws a tactical backpack curio on a humanoid wearer's body, using the ModelBackpackWARTECH
 * layer and a black texture. Each call aligns the pose stack to the parent's body bone and poses
 * the model through setupAnim. It then renders the model in one pass with the armor cutout render
 * type, plus glint for foil stacks. Exceptions from the drawing code are printed rather than
 * rethrown, and the finally block pops the outer pose pushed before the try.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.welratra.tacticalgear.client.model.ModelBackpackWARTECH;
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

public class BlacktacticalbackpackRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework",
            "textures/entities/backpackwartechblackt.png");
    private final ModelBackpackWARTECH model;

    /**
     * The backpack layer is baked once here and the same model is reused for every wearer this
     * renderer draws.
     */
    public BlacktacticalbackpackRenderer() {
        this.model = new ModelBackpackWARTECH<>(
                Minecraft.getInstance().getEntityModels().bakeLayer(ModelBackpackWARTECH.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack,
                                                                          SlotContext slotContext,
                                                                          PoseStack poseStack,
                                                                          RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource bufferSource,
                                                                          int light,
                                                                          float limbSwing,
                                                                          float limbSwingAmount,
                                                                          float partialTick,
                                                                          float ageInTicks,
                                                                          float netHeadYaw,
                                                                          float headPitch) {
        LivingEntity entity = slotContext.entity();
        // A null wearer or parent layer ends the call before the pose stack is touched.
        if (entity == null || renderLayerParent == null) {
            return;
        }
        poseStack.pushPose();
        try {
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
                poseStack.pushPose();
                // Moves the pose to the body bone's pivot and rotation; the identity translation,
                // scale and rotation after it leave that placement unchanged.
                humanoidModel.body.translateAndRotate(poseStack);
                poseStack.translate(0.0, 0.0, 0.0);
                poseStack.scale(1.0f, 1.0f, 1.0f);
                poseStack.mulPose(Axis.YP.rotationDegrees(0.0F));
                if (this.model != null) {
                    // Walking motion is zeroed, so only age, head yaw and head pitch drive the
                    // model's pose.
                    this.model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch);
                    VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                            bufferSource, RenderType.armorCutoutNoCull(TEXTURE), stack.hasFoil());
                    if (vertexConsumer != null) {
                        // The packed colour 0xFFFFFFFF is full alpha and full white, so the
                        // texture is drawn as is.
                        this.model.renderToBuffer(poseStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY,
                                0xFFFFFFFF);
                    }
                }

                poseStack.popPose();
            }
        } catch (Exception e) {
            // Logs to standard error and swallows the exception, so a failing backpack does not
            // end the render call with an error.
            System.err.println("Error rendering black tactical backpack: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Always runs after the try, releasing the pose pushed before it.
            poseStack.popPose();
        }
    }
}
