package net.minecraft.client.model.geom.builders;

/** Stand-in for Minecraft's CubeDeformation (host API): how far a box grows on every side. */
public record CubeDeformation(float grow) {
    public static final CubeDeformation NONE = new CubeDeformation(0.0F);
}
