/*
 * Reuses RPSSmiershRenderer's body anchoring and draw path, giving its protected constructor a
 * newly baked Modelrps_a_tacs_mod_1 and the A-TACS RPS texture.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.Modelrps_a_tacs_mod_1;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the A-TACS RPS rig on the wearer's body, placed like the Smiersh rig.
 */
public class Rpsatacsmod1Renderer extends RPSSmiershRenderer {
    public Rpsatacsmod1Renderer() {
        // Baking happens during construction, so Modelrps_a_tacs_mod_1.LAYER_LOCATION must already
        // be loaded.
        super(new Modelrps_a_tacs_mod_1<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelrps_a_tacs_mod_1.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/rps_atacs_mod_1.png"));
    }
}
