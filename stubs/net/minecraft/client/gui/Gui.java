package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Gui (host API): the HUD layers, drawn in order, the last on top. */
public class Gui {
    private final Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();

    public void addLayer(ResourceLocation id, LayeredDraw.Layer layer) {
        layers.put(id, layer);
    }

    public Map<ResourceLocation, LayeredDraw.Layer> layers() {
        return layers;
    }

    /**
     * Draws every layer even with options.hideGui set, whereas Minecraft skips most HUD layers
     * then.
     */
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        layers.values().forEach(layer -> layer.render(guiGraphics, deltaTracker));
    }
}
