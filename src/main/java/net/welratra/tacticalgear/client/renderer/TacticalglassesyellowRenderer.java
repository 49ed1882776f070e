/*
 * Hands a baked Modeltactical_ballistic_yellow_glasses and the yellow texture to
 * TacticalglassesRenderer, whose render follows the head bone and draws with that pair; this class
 * adds no behaviour of its own.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.Modeltactical_ballistic_yellow_glasses;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the yellow ballistic glasses on the wearer's head.
 */
public class TacticalglassesyellowRenderer extends TacticalglassesRenderer {
    public TacticalglassesyellowRenderer() {
        super(new Modeltactical_ballistic_yellow_glasses<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modeltactical_ballistic_yellow_glasses.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/tactical_glasses_yellow.png"));
    }
}
