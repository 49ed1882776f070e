/*
 * Bakes the Modeltarkovtree layer from the client's entity models and passes it with the
 * chest_rig_tree texture to RPSSmiershRenderer, which draws it; nothing else is overridden here.
 */
package net.welratra.tacticalgear.client.renderer;

import net.welratra.tacticalgear.client.model.Modeltarkovtree;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws chest rig three on the wearer's body, placed like the Smiersh rig.
 */
public class TarkovtreeRenderer extends RPSSmiershRenderer {
    public TarkovtreeRenderer() {
        super(new Modeltarkovtree<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modeltarkovtree.LAYER_LOCATION)),
                ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "textures/entities/chest_rig_tree.png"));
    }
}
