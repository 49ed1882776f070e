/*
 * Serves as the entry point the loader constructs: the constructor attaches every deferred
 * register to the mod event bus, and id builds resource locations in this mod's namespace.
 */
package net.welratra.tacticalgear;

import net.welratra.tacticalgear.registry.ModArmorMaterials;
import net.welratra.tacticalgear.registry.ModBlockEntities;
import net.welratra.tacticalgear.registry.ModBlocks;
import net.welratra.tacticalgear.registry.ModCreativeTabs;
import net.welratra.tacticalgear.registry.ModItems;
import net.welratra.tacticalgear.registry.ModMenus;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point. The loader constructs it with the mod event bus; the deferred registers
 * create their entries only once attached to that bus.
 */
@Mod(TacticalGear.MOD_ID)
public final class TacticalGear {
    /**
     * The namespace for every id built by id(). The model classes spell this same string out as a
     * literal in their layer locations, so a change here has to be made there as well.
     */
    public static final String MOD_ID = "caps_awim_tactical_gear_rework";

    /**
     * Each register call only queues its entries, and the bus creates them when it fires the
     * registry events. All six calls therefore have to run here during construction, before those
     * events fire.
     */
    public TacticalGear(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
    }

    /** An id in the mod's namespace, e.g. id("nvgmodule") is caps_awim_tactical_gear_rework:nvgmodule. */
    public static ResourceLocation id(String path) {
        // Throws if path holds characters a resource location does not allow, such as upper-case
        // letters or spaces.
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
