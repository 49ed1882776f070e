package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's CubeListBuilder (host API): the boxes of one part, each at the current texture offset. */
public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int x, int y) {
        this.xTexOffs = x;
        this.yTexOffs = y;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new CubeDefinition(xTexOffs, yTexOffs, x, y, z, width, height, depth, deformation, mirror));
        return this;
    }

    public List<CubeDefinition> getCubes() {
        return List.copyOf(cubes);
    }
}
