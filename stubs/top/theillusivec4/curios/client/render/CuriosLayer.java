package top.theillusivec4.curios.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** Stand-in for Curios' render layer (library API): draws each worn curio through its registered renderer. */
public class CuriosLayer<T extends LivingEntity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> renderLayerParent;

    public CuriosLayer(RenderLayerParent<T, M> renderLayerParent) {
        this.renderLayerParent = renderLayerParent;
    }

    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, T entity, float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        CuriosApi.getCuriosInventory(entity).ifPresent(handler -> {
            // Every non-empty worn stack is drawn in this stub, while Curios also skips slots
            // whose rendering is switched off and draws a cosmetic stack in place of the worn one.
            for (SlotResult result : handler.findCurios(stack -> !stack.isEmpty())) {
                CuriosRendererRegistry.getRenderer(result.stack().getItem()).ifPresent(renderer -> renderer.render(
                        result.stack(), result.slotContext(), poseStack, renderLayerParent, bufferSource, light,
                        limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch));
            }
        });
    }
}
