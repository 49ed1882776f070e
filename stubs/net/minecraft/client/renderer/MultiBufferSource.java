package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Stand-in for Minecraft's MultiBufferSource (host API): one vertex buffer per render type. */
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Stand-in for the game's buffer source: records, per render type, the vertices and their colours. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Integer>> colors = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            List<Integer> vertices = colors.computeIfAbsent(renderType, type -> new ArrayList<>());
            return (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> vertices.add(color);
        }

        /** The render types asked for, in order. */
        public List<RenderType> renderTypes() {
            return new ArrayList<>(colors.keySet());
        }

        public int vertexCount(RenderType renderType) {
            return colors.getOrDefault(renderType, List.of()).size();
        }

        /** The colour of each vertex drawn with the render type. */
        public List<Integer> colors(RenderType renderType) {
            return colors.getOrDefault(renderType, List.of());
        }

        /**
         * Discards everything recorded; Minecraft's endBatch draws the buffered vertices before
         * clearing them.
         */
        public void endBatch() {
            colors.clear();
        }
    }
}
