package net.minecraft.client.renderer.texture;

/** Stand-in for Minecraft's OverlayTexture (host API): the packed "no hurt or white flash" overlay. */
public final class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;

    private OverlayTexture() {
    }
}
