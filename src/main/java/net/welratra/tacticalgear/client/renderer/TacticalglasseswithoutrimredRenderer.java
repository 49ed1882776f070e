/*
 * Bakes the same Modeltactical_glasses_without_rim layer as the plain rimless glasses, so only the
 * red texture differs; TacticalglassesRenderer does the head placement and drawing with that pair,
 * and nothing is overridden.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.Modeltactical_glasses_without_rim;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the red rimless tactical glasses on the wearer's head.
 */
public class TacticalglasseswithoutrimredRenderer extends TacticalglassesRenderer {
    public TacticalglasseswithoutrimredRenderer() {
        super(new Modeltactical_glasses_without_rim<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modeltactical_glasses_without_rim.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/tactical_glasses_without_rim_red.png"));
    }
}
