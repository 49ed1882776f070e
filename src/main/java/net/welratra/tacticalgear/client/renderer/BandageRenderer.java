/*
 * Draws a bandage curio around the wearer's left arm, tinted by a colour stored on the item. The
 * colour is read from the stack's custom data and split into red, green and blue fractions. These
 * are passed as a vertex colour when the arm piece is drawn over a white base texture. Only
 * humanoid wearers get the bandage, and a null wearer or parent returns before any pose is pushed.
 */
package net.welratra.tacticalgear.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welratra.tacticalgear.client.model.Modelbandage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class BandageRenderer implements ICurioRenderer {

    private static final ResourceLocation BASE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/white_bandage_texture.png");

    private final Modelbandage model;

    public BandageRenderer() {
        this.model = new Modelbandage<>(
                Minecraft.getInstance().getEntityModels()
                        .bakeLayer(Modelbandage.LAYER_LOCATION)
        );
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
        if (entity == null || renderLayerParent == null) return;
        matrixStack.pushPose();
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel) {
            // For a stored colour of 0x3366CC, the shifts and masks give 0x33, 0x66 and 0xCC, so
            // r, g and b come out as 0.2, 0.4 and 0.8.
            int color = getColorFromStack(stack);
            float r = ((color >> 16) & 0xFF) / 255.0F;
            float g = ((color >> 8) & 0xFF) / 255.0F;
            float b = (color & 0xFF) / 255.0F;
            matrixStack.pushPose();
            humanoidModel.leftArm.translateAndRotate(matrixStack);
            // Places the bandage at (-0.33, -0.12, 0) from the left-arm pivot, and the scale makes
            // it 10 percent wider in x and z.
            matrixStack.translate(-0.33F, -0.12F, 0f);
            matrixStack.scale(1.1F, 1.0F, 1.1F);
            VertexConsumer vertexconsumer = ItemRenderer.getArmorFoilBuffer(renderTypeBuffer, RenderType.armorCutoutNoCull(BASE_TEXTURE), stack.hasFoil());
            if (model.armorLeftArm != null) {
                // Alpha is fixed at 1, so the tint changes only the colour of the white texture,
                // never its opacity.
                model.armorLeftArm.render(matrixStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY,
                        FastColor.ARGB32.colorFromFloat(1.0F, r, g, b));
            }
            matrixStack.popPose();
        }
        matrixStack.popPose();
    }

    /**
     * Returns the int under the "Color" key of the stack's custom data. It returns 0xFFFFFF,
     * white, when the stack has no custom data or lacks the key, and white leaves the base texture
     * untinted.
     */
    private int getColorFromStack(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null && customData.copyTag().contains("Color")) {
            return customData.copyTag().getInt("Color");
        }
        return 0xFFFFFF;
    }
}
