/*
 * Renders the gear workbench block entity through GeckoLib, taking geometry, textures and
 * animation from GearWorkbenchModel and changing only the render type, so the texture is drawn
 * translucent.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.welratra.tacticalgear.client.model.GearWorkbenchModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class GearWorkbenchRenderer extends GeoBlockRenderer<GearWorkbenchBlockEntity> {
    public GearWorkbenchRenderer(BlockEntityRendererProvider.Context context) {
        super(new GearWorkbenchModel<>());
    }

    /**
     * Returns a translucent entity render type for whatever texture the model supplies, so partly
     * transparent texels blend with what is behind them instead of being drawn opaque.
     */
    @Override
    public RenderType getRenderType(GearWorkbenchBlockEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
