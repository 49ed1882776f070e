/*
 * Draws a whole backpack model on the torso of an entity that wears the item in a Curios slot. The
 * model is baked once in the constructor and reused. Each frame the pack is anchored to the
 * wearer's humanoid body part, animated from age and head angles only, and written through a
 * glint-aware armor buffer. A try/finally keeps the outer pose push and pop balanced, and drawing
 * errors are logged instead of thrown.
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

public class GreentacticalbackpackRenderer implements ICurioRenderer {
    /**
     * Texture for the whole pack, in the mod's resource namespace.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/backpackwartecht.png");

    /**
     * Baked once and shared by every render call of this renderer instance.
     */
    private final ModelBackpackWARTECH<LivingEntity> model;
    private long lastRenderTime = 0;

    public GreentacticalbackpackRenderer() {
        // Baking needs the client's entity model set, so construction must happen on the client
        // after layers are registered.
        this.model = new ModelBackpackWARTECH<>(Minecraft.getInstance().getEntityModels().bakeLayer(ModelBackpackWARTECH.LAYER_LOCATION));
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
        // Returns before any push, so no pose is left open when the entity or the parent is
        // missing.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();
        // The finally block pops the outer pose on both normal and exceptional exit. The catch
        // logs the error and swallows it, so one failed draw does not abort the rest of the frame.
        try {
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
                matrixStack.pushPose();
                // Anchors the pack to the body's pivot and rotation, so it leans and turns with
                // the torso.
                humanoidModel.body.translateAndRotate(matrixStack);
                matrixStack.translate(0.0, 0.0, 0.0); // ← змініть ці значення для позиціонування
                matrixStack.scale(1.0f, 1.0f, 1.0f); // ← змініть для розміру

                // ← РОТАЦІЯ - додаткове обертання рюкзака навколо Y (в градусах)
                matrixStack.mulPose(Axis.YP.rotationDegrees(0f));

                // Рендеримо тільки заплічний пакет
                if (this.model != null) {
                    // Limb swing and swing amount are passed as zero, so walking does not animate
                    // the pack; only age and head angles reach the model.
                    this.model.setupAnim(entity, 0.0f, 0.0f, ageInTicks, netHeadYaw, headPitch);

                    VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                            renderTypeBuffer,
                            RenderType.armorCutoutNoCull(TEXTURE),
                            stack.hasFoil()
                    );

                    if (vertexConsumer != null) {
                        // 0xFFFFFFFF is an opaque white ARGB tint, which leaves the texture colors
                        // as they are.
                        this.model.renderToBuffer(matrixStack, vertexConsumer, light,
                                OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
                    }
                }

                matrixStack.popPose();
            }
        } catch (Exception e) {
            System.err.println("Error rendering backpack: " + e.getMessage());
            e.printStackTrace();
        } finally {
            matrixStack.popPose();
        }
    }
}
