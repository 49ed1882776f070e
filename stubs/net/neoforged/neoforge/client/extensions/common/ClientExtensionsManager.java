package net.neoforged.neoforge.client.extensions.common;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

/** Stand-in for NeoForge's ClientExtensionsManager (loader API): the registered client extensions per item. */
public final class ClientExtensionsManager {
    public static final Map<Item, IClientItemExtensions> ITEMS = new IdentityHashMap<>();

    private ClientExtensionsManager() {
    }
}
