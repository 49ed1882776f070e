package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** Stand-in for Minecraft's CubeDefinition (host API): a box before it is baked. */
public record CubeDefinition(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                             CubeDeformation deformation, boolean mirror) {
    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, x, y, z, width, height, depth, deformation.grow(), mirror, texWidth, texHeight);
    }
}
