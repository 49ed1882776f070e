/*
 * Draws a whole backpack model on the torso of a humanoid wearer equipped through a Curios slot,
 * with a multicam texture on the hiking-pack model. The model is baked once and reused. Each frame
 * anchors it to the wearer's body part, animates it from age and head angles only, and draws it
 * through a glint-aware armor buffer. The try/finally keeps the outer pose balanced, and errors
 * are logged rather than propagated.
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

public class MulticamhikingbackpackRenderer implements ICurioRenderer {
    /**
     * Texture applied over the whole pack model, in the mod's resource namespace.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/turist_backpack_multicam.png");

    /**
     * Baked once and reused across frames.
     */
    private final Modelturist_backpack_green<LivingEntity> model;

    public MulticamhikingbackpackRenderer() {
        // Baking reads the client's entity model set, so construct on the client after layers are
        // registered.
        this.model = new Modelturist_backpack_green<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelturist_backpack_green.LAYER_LOCATION));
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
        // Returns early before any push, so the stack is untouched when the entity or parent is
        // absent.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();
        // The finally block always runs the outer pop. The catch prints the message and stack
        // trace, then continues, so the surrounding render carries on.
        try {
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
                matrixStack.pushPose();
                // Uses the torso pivot and rotation, so the pack stays on the back as the body
                // turns.
                humanoidModel.body.translateAndRotate(matrixStack);
                matrixStack.translate(0.0, 0.0, 0.0); // ← змініть ці значення для позиціонування
                matrixStack.scale(1.0f, 1.0f, 1.0f); // ← змініть для розміру

                // ← РОТАЦІЯ - додаткове обертання рюкзака навколо Y (в градусах)
                matrixStack.mulPose(Axis.YP.rotationDegrees(0f));

                // Рендеримо тільки заплічний пакет
                if (this.model != null) {
                    // Zero limb swing and zero swing amount keep walking from animating the pack;
                    // age and head yaw and pitch still pass through.
                    this.model.setupAnim(entity, 0.0f, 0.0f, ageInTicks, netHeadYaw, headPitch);

                    VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                            renderTypeBuffer,
                            RenderType.armorCutoutNoCull(TEXTURE),
                            stack.hasFoil()
                    );

                    if (vertexConsumer != null) {
                        // An all-ones ARGB color means full opacity and no tint on the texture.
                        this.model.renderToBuffer(matrixStack, vertexConsumer, light,
                                OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
                    }
                }

                matrixStack.popPose();
            }
        } catch (Exception e) {
            System.err.println("Error rendering multicam hiking backpack: " + e.getMessage());
            e.printStackTrace();
        } finally {
            matrixStack.popPose();
        }
    }
}
