/*
 * Reuses AtacsBalaclavaRenderer's head anchoring, 95% scale and half mask model, handing only its
 * own texture to the protected constructor.
 */
package net.welratra.tacticalgear.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Draws the black skull balaclava on the wearer's head, on the same half mask model as the A-TACS one.
 */
public class BlackskullbalaclavaRenderer extends AtacsBalaclavaRenderer {
    public BlackskullbalaclavaRenderer() {
        super(ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/black_skull_balaclava_texture.png"));
    }
}
