package net.minecraft.client.renderer;

/** Stand-in for Minecraft's RenderBuffers (host API). */
public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }
}
