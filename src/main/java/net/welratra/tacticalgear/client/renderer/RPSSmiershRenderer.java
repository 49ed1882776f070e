/*
 * Curios renderer that draws a whole EntityModel on the wearer's torso. The public constructor
 * bakes the Smersh rig layer and pairs it with its texture, while the protected one lets
 * subclasses such as Rpsatacsmod1Renderer supply another model and texture. Each render call
 * checks that the parent is humanoid, moves to the body pivot, runs setupAnim and then
 * renderToBuffer, and pops back to the caller's pose.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modelrps_smersh;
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
 * Curios renderer that draws the whole chest rig model on the wearer's body.
 */
public class RPSSmiershRenderer implements ICurioRenderer {
    /**
     * Typed as a plain EntityModel so that any rig model for LivingEntity fits; render only calls
     * setupAnim and renderToBuffer on it.
     */
    private final EntityModel<LivingEntity> model;
    private final ResourceLocation texture;

    public RPSSmiershRenderer() {
        // The layer is baked from the client's entity model set here, so
        // Modelrps_smersh.LAYER_LOCATION must already be loaded when this renderer is built.
        this(new Modelrps_smersh<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelrps_smersh.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/rps_smiersh.png"));
    }

    /**
     * The other chest rigs are drawn the same way, each with its own model and texture.
     */
    protected RPSSmiershRenderer(EntityModel<LivingEntity> model, ResourceLocation texture) {
        this.model = model;
        this.texture = texture;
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
        // Nothing has been pushed yet, so returning here leaves the pose stack balanced.
        if (entity == null || renderLayerParent == null) return;

        // This push pairs with the final pop and wraps the call even when nothing is drawn.
        matrixStack.pushPose();
        // A non-humanoid parent has no body part to anchor to, so nothing is drawn for it.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            matrixStack.pushPose();
            // Anchors the rig to the body pivot, so it leans and turns with the torso.
            humanoidModel.body.translateAndRotate(matrixStack);

            // Limb swing and swing amount are passed as zero, so walking does not animate the rig.
            this.model.setupAnim(entity, 0.0f, 0.0f, ageInTicks, netHeadYaw, headPitch);

            // Cutout rendering without back-face culling; the glint is added only when the stack
            // has foil.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                    renderTypeBuffer,
                    RenderType.armorCutoutNoCull(texture),
                    stack.hasFoil()
            );
            // 0xFFFFFFFF is opaque white in ARGB, so the texture is drawn untinted.
            this.model.renderToBuffer(matrixStack, vertexConsumer, light,
                    OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);

            // Undoes the body transform before the outer pop.
            matrixStack.popPose();
        }
        matrixStack.popPose();
    }
}
