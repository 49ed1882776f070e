/*
 * Bakes the Modeltarkovseven layer from the client's entity models and passes it with the
 * chest_rig_seven texture to RPSSmiershRenderer, which draws it; nothing else is overridden here.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.Modeltarkovseven;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws chest rig seven on the wearer's body, placed like the Smiersh rig.
 */
public class TarkovsevenRenderer extends RPSSmiershRenderer {
    public TarkovsevenRenderer() {
        super(new Modeltarkovseven<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modeltarkovseven.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/chest_rig_seven.png"));
    }
}
