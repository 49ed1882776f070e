package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's BlockEntityWithoutLevelRenderer (host API): an item's custom renderer; draws nothing itself. */
public class BlockEntityWithoutLevelRenderer {
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                             MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    }
}
