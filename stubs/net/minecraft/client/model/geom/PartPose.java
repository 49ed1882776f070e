package net.minecraft.client.model.geom;

/** Stand-in for Minecraft's PartPose (host API): a part's offset in model pixels and its rotation in radians. */
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose ZERO = offset(0.0F, 0.0F, 0.0F);

    public static PartPose offset(float x, float y, float z) {
        return new PartPose(x, y, z, 0.0F, 0.0F, 0.0F);
    }

    public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
