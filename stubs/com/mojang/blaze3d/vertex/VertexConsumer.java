package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's VertexConsumer (host API): receives the vertices of what is drawn. */
public interface VertexConsumer {
    void addVertex(float x, float y, float z, int color, float u, float v, int packedOverlay, int packedLight,
                   float normalX, float normalY, float normalZ);
}
