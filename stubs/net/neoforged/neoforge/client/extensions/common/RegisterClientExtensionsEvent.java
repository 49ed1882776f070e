package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Stand-in for NeoForge's RegisterClientExtensionsEvent (loader API). */
public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    public void registerItem(IClientItemExtensions extensions, Item... items) {
        if (items.length == 0) {
            throw new IllegalArgumentException("At least one item must be provided");
        }
        for (Item item : items) {
            if (ClientExtensionsManager.ITEMS.putIfAbsent(item, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for item " + item);
            }
        }
    }
}
