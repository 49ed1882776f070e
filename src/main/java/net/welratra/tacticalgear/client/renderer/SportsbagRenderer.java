/*
 * Draws a sports bag on an entity that wears it in a Curios slot, attached to the torso of the
 * parent humanoid model so the bag follows body movement. The bag model is baked once when the
 * renderer is built and reused for every frame. Each call pushes a pose, moves to the body part,
 * scales, animates and draws the bag, then pops so the caller's pose stack comes back as it was.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.welratra.tacticalgear.client.model.ModelSports_bag;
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

public class SportsbagRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/sports_bag.png");
    private final ModelSports_bag<LivingEntity> model;

    public SportsbagRenderer() {
        // Baking needs ModelSports_bag.LAYER_LOCATION to be loaded in the client entity models
        // already, so this renderer must be built after model layers are registered.
        this.model = new ModelSports_bag<>(Minecraft.getInstance().getEntityModels().bakeLayer(ModelSports_bag.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                         PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                         MultiBufferSource renderTypeBuffer, int light, float limbSwing,
                                                                         float limbSwingAmount, float partialTicks, float ageInTicks,
                                                                         float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();
        // This return comes before any pushPose, so leaving here leaves the pose stack untouched.
        if (entity == null || renderLayerParent == null) return;

        matrixStack.pushPose();

        try {
            // Get the body part from the renderer
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {

                // Render on the body part
                matrixStack.pushPose();
                // Applies the torso's pivot and rotation, so the bag leans and turns with the
                // wearer's body.
                humanoidModel.body.translateAndRotate(matrixStack);

                // Position the bag
                matrixStack.translate(0.0f, 0.0f, 0.0f);
                // Enlarges height and depth by a tenth while width stays at 1.0; a part 10 pixels
                // tall is drawn 11 pixels tall.
                matrixStack.scale(1.0f, 1.1f, 1.1f);
                matrixStack.mulPose(Axis.YP.rotationDegrees(0));

                // Limb swing values are passed as zero below, so the bag's pose depends only on
                // age and head angles, not on the walk cycle.
                if (model != null) {
                    // Setup animation
                    model.setupAnim(entity, 0, 0, ageInTicks, netHeadYaw, headPitch);

                    // When the stack has foil, the returned consumer also writes the enchantment
                    // glint over the same geometry.
                    VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                            renderTypeBuffer,
                            RenderType.armorCutoutNoCull(TEXTURE),
                            stack.hasFoil()
                    );

                    if (vertexConsumer != null) {
                        // Packed ARGB of opaque white leaves the texture colours unchanged, and
                        // NO_OVERLAY applies no hurt tint.
                        model.renderToBuffer(matrixStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
                    }
                }

                matrixStack.popPose();
            }
        } catch (Exception e) {
            // The error is printed and swallowed, and the finally block still pops the outer pose.
            System.err.println("Error rendering sports bag: " + e.getMessage());
            e.printStackTrace();
        } finally {
            matrixStack.popPose();
        }
    }
}
