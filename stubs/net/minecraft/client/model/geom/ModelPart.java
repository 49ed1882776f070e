package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Stand-in for Minecraft's ModelPart (host API): a posed part with boxes and child parts; rendering sends each box face's vertices. */
public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            poseStack.scale(xScale, yScale, zScale);
        }
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        render(poseStack, buffer, packedLight, packedOverlay, -1);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible || cubes.isEmpty() && children.isEmpty()) {
            return;
        }
        poseStack.pushPose();
        translateAndRotate(poseStack);
        for (Cube cube : cubes) {
            cube.compile(poseStack.last(), buffer, packedLight, packedOverlay, color);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
        poseStack.popPose();
    }

    /** A box in model pixels with its texture offset; it draws as six four-vertex faces. */
    public static final class Cube {
        /** Corner indices (bit 0 x, bit 1 y, bit 2 z) and normal of each face. */
        private static final int[][] FACES = {
                {4, 5, 1, 0, 0, -1, 0}, {2, 3, 7, 6, 0, 1, 0}, {0, 4, 6, 2, -1, 0, 0},
                {1, 0, 2, 3, 0, 0, -1}, {5, 1, 3, 7, 1, 0, 0}, {4, 5, 7, 6, 0, 0, 1}};
        private final float[] min;
        private final float[] max;
        private final float u0;
        private final float v0;
        private final float u1;
        private final float v1;

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow,
                    boolean mirror, float texWidth, float texHeight) {
            this.min = new float[] {x - grow, y - grow, z - grow};
            this.max = new float[] {x + width + grow, y + height + grow, z + depth + grow};
            float left = texU / texWidth;
            float right = (texU + 2 * (width + depth)) / texWidth;
            this.u0 = mirror ? right : left;
            this.u1 = mirror ? left : right;
            this.v0 = texV / texHeight;
            this.v1 = (texV + depth + height) / texHeight;
        }

        /**
         * Every face gets the same texture rectangle, the whole unfolded strip of the box;
         * Minecraft's Cube maps each of the six faces to its own region of that layout. For texU
         * 0, width 4, depth 4 and texWidth 64, every face spans u 0 to 0.25.
         */
        void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            for (int[] face : FACES) {
                Vector3f normal = pose.normal().transform(new Vector3f(face[4], face[5], face[6]));
                for (int corner = 0; corner < 4; corner++) {
                    int index = face[corner];
                    Vector4f position = pose.pose().transform(new Vector4f(
                            ((index & 1) == 0 ? min[0] : max[0]) / 16.0F,
                            ((index & 2) == 0 ? min[1] : max[1]) / 16.0F,
                            ((index & 4) == 0 ? min[2] : max[2]) / 16.0F, 1.0F));
                    buffer.addVertex(position.x(), position.y(), position.z(), color,
                            corner == 0 || corner == 3 ? u0 : u1, corner < 2 ? v0 : v1, overlay, light,
                            normal.x(), normal.y(), normal.z());
                }
            }
        }
    }
}
