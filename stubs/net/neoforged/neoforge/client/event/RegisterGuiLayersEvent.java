package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Stand-in for NeoForge's RegisterGuiLayersEvent (loader API). */
public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    private final Gui gui;

    public RegisterGuiLayersEvent(Gui gui) {
        this.gui = gui;
    }

    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        if (gui.layers().containsKey(id)) {
            throw new IllegalArgumentException("Layer already registered: " + id);
        }
        gui.addLayer(id, layer);
    }
}
