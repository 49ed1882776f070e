package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Stand-in for Minecraft's EntityModelSet (host API): the layer definitions loaded with the resources, baked on request. */
public class EntityModelSet {
    private Map<ModelLayerLocation, LayerDefinition> roots = Map.of();

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.bakeRoot();
    }

    /** Stand-in for the resource reload that loads the registered layer definitions. */
    public void setRoots(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots = Map.copyOf(roots);
    }

    public int size() {
        return roots.size();
    }
}
