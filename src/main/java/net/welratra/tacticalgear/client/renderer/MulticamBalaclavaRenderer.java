/*
 * Reuses AtacsBalaclavaRenderer's head placement and half mask model as they are, passing only its
 * own texture to the protected constructor.
 */
package net.welratra.tacticalgear.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Draws the multicam balaclava on the wearer's head, on the same half mask model as the A-TACS one.
 */
public class MulticamBalaclavaRenderer extends AtacsBalaclavaRenderer {
    public MulticamBalaclavaRenderer() {
        super(ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/multicam_balaclava_texture.png"));
    }
}
