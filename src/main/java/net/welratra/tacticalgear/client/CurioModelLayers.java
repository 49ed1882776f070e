/*
 * Registers the layer definitions for twenty-one curio models, pairing each model's LAYER_LOCATION
 * with its createBodyLayer factory. It is called from ClientSetup.registerLayerDefinitions, so
 * these definitions are in place before anything bakes those locations.
 */
package net.welratra.tacticalgear.client;

import net.welratra.tacticalgear.client.model.ModelBackpackWARTECH;
import net.welratra.tacticalgear.client.model.ModelGloves;
import net.welratra.tacticalgear.client.model.ModelSports_bag;
import net.welratra.tacticalgear.client.model.Modelarafatka_mask;
import net.welratra.tacticalgear.client.model.Modelarctic_base;
import net.welratra.tacticalgear.client.model.Modelbandage;
import net.welratra.tacticalgear.client.model.Modelbondage_vp;
import net.welratra.tacticalgear.client.model.Modelhalf_mask;
import net.welratra.tacticalgear.client.model.Modelmhal;
import net.welratra.tacticalgear.client.model.Modelochkitypqone;
import net.welratra.tacticalgear.client.model.Modelrps_a_tacs_mod_1;
import net.welratra.tacticalgear.client.model.Modelrps_smersh;
import net.welratra.tacticalgear.client.model.Modeltactical_ballistic_yellow_glasses;
import net.welratra.tacticalgear.client.model.Modeltactical_glasses_without_rim;
import net.welratra.tacticalgear.client.model.Modeltarkovseven;
import net.welratra.tacticalgear.client.model.Modeltarkovsix;
import net.welratra.tacticalgear.client.model.Modeltarkovtree;
import net.welratra.tacticalgear.client.model.Modelturist_backpack_green;
import net.welratra.tacticalgear.client.model.Modeluniform_classic;
import net.welratra.tacticalgear.client.model.Modeluniform_green;
import net.welratra.tacticalgear.client.model.Modelvidra;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Registers the layer definitions of every curio {@code Model***} class.
 */
public final class CurioModelLayers {

    /**
     * Keeps no state of its own and only forwards each location and factory pair to the event
     * passed in from ClientSetup.registerLayerDefinitions.
     */
    public static void register(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each line hands over a method reference, not a built definition, so createBodyLayer runs
        // when the game collects the layer definitions rather than during this call.
        event.registerLayerDefinition(Modelarafatka_mask.LAYER_LOCATION, Modelarafatka_mask::createBodyLayer);
        event.registerLayerDefinition(Modelarctic_base.LAYER_LOCATION, Modelarctic_base::createBodyLayer);
        event.registerLayerDefinition(ModelBackpackWARTECH.LAYER_LOCATION, ModelBackpackWARTECH::createBodyLayer);
        event.registerLayerDefinition(Modelbandage.LAYER_LOCATION, Modelbandage::createBodyLayer);
        event.registerLayerDefinition(Modelbondage_vp.LAYER_LOCATION, Modelbondage_vp::createBodyLayer);
        // A model whose location is missing from this list cannot be baked. Adding a new curio
        // model class therefore means adding a line here with its LAYER_LOCATION and
        // createBodyLayer.
        event.registerLayerDefinition(ModelGloves.LAYER_LOCATION, ModelGloves::createBodyLayer);
        event.registerLayerDefinition(Modelhalf_mask.LAYER_LOCATION, Modelhalf_mask::createBodyLayer);
        event.registerLayerDefinition(Modelmhal.LAYER_LOCATION, Modelmhal::createBodyLayer);
        event.registerLayerDefinition(Modelochkitypqone.LAYER_LOCATION, Modelochkitypqone::createBodyLayer);
        event.registerLayerDefinition(Modelrps_a_tacs_mod_1.LAYER_LOCATION, Modelrps_a_tacs_mod_1::createBodyLayer);
        event.registerLayerDefinition(Modelrps_smersh.LAYER_LOCATION, Modelrps_smersh::createBodyLayer);
        event.registerLayerDefinition(ModelSports_bag.LAYER_LOCATION, ModelSports_bag::createBodyLayer);
        event.registerLayerDefinition(Modeltactical_ballistic_yellow_glasses.LAYER_LOCATION, Modeltactical_ballistic_yellow_glasses::createBodyLayer);
        event.registerLayerDefinition(Modeltactical_glasses_without_rim.LAYER_LOCATION, Modeltactical_glasses_without_rim::createBodyLayer);
        event.registerLayerDefinition(Modeltarkovseven.LAYER_LOCATION, Modeltarkovseven::createBodyLayer);
        event.registerLayerDefinition(Modeltarkovsix.LAYER_LOCATION, Modeltarkovsix::createBodyLayer);
        event.registerLayerDefinition(Modeltarkovtree.LAYER_LOCATION, Modeltarkovtree::createBodyLayer);
        event.registerLayerDefinition(Modelturist_backpack_green.LAYER_LOCATION, Modelturist_backpack_green::createBodyLayer);
        event.registerLayerDefinition(Modeluniform_classic.LAYER_LOCATION, Modeluniform_classic::createBodyLayer);
        event.registerLayerDefinition(Modeluniform_green.LAYER_LOCATION, Modeluniform_green::createBodyLayer);
        // Each call registers its own location, so removing one line affects only the model it
        // names.
        event.registerLayerDefinition(Modelvidra.LAYER_LOCATION, Modelvidra::createBodyLayer);
    }

    /**
     * Private constructor, since the class is used only through its static register method.
     */
    private CurioModelLayers() {
    }
}
