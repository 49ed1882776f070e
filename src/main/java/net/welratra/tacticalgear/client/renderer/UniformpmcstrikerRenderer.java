/*
 * Renders a uniform curio as five parts of a baked uniform model: body, two arms and two legs.
 * Each part is attached to the matching bone of the wearer's humanoid model, so it follows the
 * wearer's pose. One vertex consumer is shared by all parts. Each part is drawn inside its own
 * push/pop pair, nested in an outer pair, so the caller's pose stack ends at the depth it started.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modeluniform_classic;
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

public class UniformpmcstrikerRenderer implements ICurioRenderer {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework","textures/entities/uniform_pmc_striker.png");
    /**
     * Baked once when the renderer is built, which needs the client's entity model set to be
     * available, and then reused on every frame.
     */
    private final Modeluniform_classic model = new Modeluniform_classic<>(
            Minecraft.getInstance().getEntityModels().bakeLayer(Modeluniform_classic.LAYER_LOCATION));

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource renderTypeBuffer, int light,
                                                                          float limbSwing, float limbSwingAmount, float partialTicks,
                                                                          float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();
        // Returning here, before any push, leaves the pose stack exactly as the caller passed it.
        if (entity == null || renderLayerParent == null) return;

        // Начало отрисовки
        matrixStack.pushPose();
        // Подготовка анимации модели
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        // Проверяем, что модель поддерживает кости (например, HumanoidModel)
        if (!(renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel)) {
            // Balances the outer push before leaving, since wearers without humanoid bones get
            // nothing drawn.
            matrixStack.popPose();
            return;
        }

        // One consumer serves every part; when the stack has foil, the armor foil buffer layers
        // the enchantment glint over the texture.
        VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(
                renderTypeBuffer,
                RenderType.armorCutoutNoCull(TEXTURE),
                stack.hasFoil()
        );

        matrixStack.pushPose();
        // Copies the torso bone's pivot and rotation, so the body part moves and turns with the
        // torso.
        humanoidModel.body.translateAndRotate(matrixStack);
        matrixStack.translate(0.0f,0f,0f);

        // Keeps width and height but cuts depth to 90 percent; a point 4 units deep ends up 3.6
        // deep.
        matrixStack.scale(1f,1f,0.9f);
        // Each part is null-checked on its own, so a missing part is skipped while the rest still
        // render.
        if (model.armorBody != null) {
            model.armorBody.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        }
        // Popping here returns to the outer pose, so the arm transform starts fresh instead of
        // stacking on the body transform.
        matrixStack.popPose();

        matrixStack.pushPose();
        humanoidModel.rightArm.translateAndRotate(matrixStack);
        // The offset is applied after the bone transform, so it moves along the arm's rotated
        // axes; the left arm mirrors it with -0.3.
        matrixStack.translate(0.3f, -0.12f ,0f);
        matrixStack.scale(1.f,1f,0.9f);
        if (model.armorRightArm != null) {
            model.armorRightArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        }
        matrixStack.popPose();

        matrixStack.pushPose();
        humanoidModel.leftArm.translateAndRotate(matrixStack);
        matrixStack.translate(-0.3f, -0.12f ,0f);
        matrixStack.scale(1.f,1f,0.9f);
        if (model.armorLeftArm != null) {
            model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        }
        matrixStack.popPose();

        matrixStack.pushPose();
        humanoidModel.rightLeg.translateAndRotate(matrixStack);
        // Legs share the -0.85 vertical shift and mirror their x offset, +0.12 here and -0.12 for
        // the left leg.
        matrixStack.translate(0.12f, -0.85f ,0.0f);
        matrixStack.scale(1.f,1f,0.9f);
        if (model.armorRightLeg != null) {
            model.armorRightLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        }
        matrixStack.popPose();

        matrixStack.pushPose();
        humanoidModel.leftLeg.translateAndRotate(matrixStack);
        matrixStack.translate(-0.12f, -0.85f ,0.0f);
        matrixStack.scale(1.f,1f,0.9f);
        if (model.armorLeftLeg != null) {
            model.armorLeftLeg.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        }
        matrixStack.popPose();

        matrixStack.popPose(); // Завершение отрисовки
    }
}
