/*
 * Bakes the Modelvidra layer from the client's entity models and passes it with the
 * chest_rig_vidra texture to RPSSmiershRenderer, which draws it; nothing else is overridden.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.Modelvidra;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the Vidra chest rig on the wearer's body, placed like the Smiersh rig.
 */
public class VidraRenderer extends RPSSmiershRenderer {
    public VidraRenderer() {
        super(new Modelvidra<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelvidra.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/chest_rig_vidra.png"));
    }
}
