/*
 * Renders GeckoLib armor for GeoTacticalArmorItem from the GeoModel it is given, changing only the
 * render type so the armor is drawn with translucent blending.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.item.GeoTacticalArmorItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class TacticalArmorRenderer extends GeoArmorRenderer<GeoTacticalArmorItem> {
    public TacticalArmorRenderer(GeoModel<GeoTacticalArmorItem> model) {
        super(model);
    }

    @Override
    public RenderType getRenderType(GeoTacticalArmorItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Translucent blending mixes partial texture alpha with what lies behind, rather than
        // dropping texels below a cutoff.
        return RenderType.entityTranslucent(texture);
    }
}
