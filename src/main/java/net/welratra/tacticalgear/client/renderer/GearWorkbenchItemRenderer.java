/*
 * Renders the gear workbench block item through GeckoLib, using a GearWorkbenchModel and a
 * translucent render type.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.GearWorkbenchModel;
import net.welratra.tacticalgear.item.GearWorkbenchBlockItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class GearWorkbenchItemRenderer extends GeoItemRenderer<GearWorkbenchBlockItem> {
    public GearWorkbenchItemRenderer() {
        super(new GearWorkbenchModel<>());
    }

    @Override
    public RenderType getRenderType(GearWorkbenchBlockItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // entityTranslucent blends the partly transparent texels of the given texture rather than
        // cutting them out or drawing them opaque.
        return RenderType.entityTranslucent(texture);
    }
}
