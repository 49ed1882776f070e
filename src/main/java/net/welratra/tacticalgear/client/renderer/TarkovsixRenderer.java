/*
 * Bakes the Modeltarkovsix layer from the client's entity models and passes it with the
 * chest_rig_six texture to RPSSmiershRenderer, which draws it; nothing else is overridden here.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.Modeltarkovsix;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws chest rig six on the wearer's body, placed like the Smiersh rig.
 */
public class TarkovsixRenderer extends RPSSmiershRenderer {
    public TarkovsixRenderer() {
        super(new Modeltarkovsix<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modeltarkovsix.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/chest_rig_six.png"));
    }
}
