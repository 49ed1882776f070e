/*
 * Draws one glasses model fixed to the wearer's head bone for a Curios slot. The public
 * constructor bakes Modelochkitypqone with its texture, subclasses pass their own pair through the
 * protected constructor, and render uses whichever pair was stored. Each call pushes two poses and
 * pops both, so the caller's pose stack is never left deeper than it was given.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modelochkitypqone;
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
 * Curios renderer that draws the tactical glasses on the wearer's head.
 */
public class TacticalglassesRenderer implements ICurioRenderer {
    /**
     * One baked model shared by every wearer this renderer draws; render never calls setupAnim on
     * it, so its parts keep their baked offsets from the head bone.
     */
    private final EntityModel<LivingEntity> model;
    private final ResourceLocation texture;

    public TacticalglassesRenderer() {
        this(new Modelochkitypqone<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelochkitypqone.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/tactical_glasses.png"));
    }

    /**
     * The other tactical glasses are drawn the same way, each with its own model and texture.
     */
    protected TacticalglassesRenderer(EntityModel<LivingEntity> model, ResourceLocation texture) {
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

        matrixStack.pushPose();
        // A parent model that is not humanoid has no head bone to follow, so nothing is drawn and
        // only the outer push is undone at the end.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            matrixStack.pushPose();
            // The head bone already carries yaw and pitch, so setupAnim is not called; it would
            // turn the glasses a second time.
            humanoidModel.head.translateAndRotate(matrixStack);

            // The returned buffer adds the enchantment glint when the stack has foil;
            // armorCutoutNoCull cuts out transparent pixels and keeps back faces, so the lenses
            // also show from behind.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(
                    renderTypeBuffer,
                    RenderType.armorCutoutNoCull(texture),
                    stack.hasFoil()
            );
            // 0xFFFFFFFF is opaque white in ARGB, so the texture is drawn untinted.
            this.model.renderToBuffer(matrixStack, vertexConsumer, light,
                    OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);

            matrixStack.popPose();
        }
        // Undoes the first push on both paths, so each call returns the pose stack to the depth it
        // had on entry.
        matrixStack.popPose();
    }
}
