package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/** Stand-in for Minecraft's ItemRenderer (host API): draws items through their custom renderer. */
public class ItemRenderer {
    /** The armour buffer; with foil, every vertex also goes to the glint buffer. */
    public static VertexConsumer getArmorFoilBuffer(MultiBufferSource bufferSource, RenderType renderType, boolean hasFoil) {
        VertexConsumer base = bufferSource.getBuffer(renderType);
        if (!hasFoil) {
            return base;
        }
        VertexConsumer glint = bufferSource.getBuffer(RenderType.armorEntityGlint());
        return (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> {
            glint.addVertex(x, y, z, color, u, v, overlay, light, nx, ny, nz);
            base.addVertex(x, y, z, color, u, v, overlay, light, nx, ny, nz);
        };
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        IClientItemExtensions.of(stack).getCustomRenderer()
                .renderByItem(stack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
    }
}
