/*
 * Loads the mod and pins how much it registers, along with the order and icons of its two creative
 * tabs. ours counts only registry keys in the mod's namespace, so vanilla and other mods don't
 * change the totals. Each test calls ModLoader.load() itself, without starting a Host.
 */
package net.welratra.tacticalgear;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.welratra.tacticalgear.registry.ModCreativeTabs;
import net.welratra.tacticalgear.registry.ModItems;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class LoadingTest {
    private static long ours(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(TacticalGear.MOD_ID)).count();
    }

    @Test
    void hostLoadsEverythingTheModRegisters() {
        ModLoader.load();
        // 174 items: the 121 armor pieces, the 49 curios and four more, which are the multitool,
        // the two modules and the table item listed in the gear tab.
        assertEquals(174, ours(BuiltInRegistries.ITEM));
        assertEquals(121, ModItems.armorItems().size());
        assertEquals(49, ModItems.curioItems().size());
        assertEquals(1, ours(BuiltInRegistries.BLOCK));
        assertEquals(1, ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(4, ours(BuiltInRegistries.MENU));
        assertEquals(2, ours(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(15, ours(BuiltInRegistries.ARMOR_MATERIAL));
        // Client-side counts: six payload types, a screen for each of the four menus, one renderer
        // per curio (49), one key mapping and one GUI layer.
        assertEquals(6, PayloadRegistrar.count());
        assertEquals(4, MenuScreens.size());
        assertEquals(49, CuriosRendererRegistry.size());
        assertEquals(1, Minecraft.getInstance().options.keyMappings.size());
        assertEquals(1, Minecraft.getInstance().gui.layers().size());
    }

    private static List<Item> contents(CreativeModeTab tab) {
        // The tab's display items come from buildContents, so it runs before they are read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)));
        return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    @Test
    void creativeTabsListTheirItemsInOrderWithTheirIcons() {
        ModLoader.load();
        List<Item> gear = contents(ModCreativeTabs.GEAR.get());
        // The gear tab lists every armor item in registration order, then the four tools at
        // indices 121 to 124 (subList's end is exclusive).
        assertEquals(ModItems.armorItems().stream().map(holder -> holder.get()).toList(), gear.subList(0, 121));
        assertEquals(List.of(Play.item("helmet_multitool"), Play.item("nvgmodule"), Play.item("gasmaskmodule"),
                Play.item("sustomizationtable")), gear.subList(121, 125));
        assertEquals(Play.item("ak_1strelokfull_helmet"), ModCreativeTabs.GEAR.get().getIconItem().getItem());

        // The curios tab holds exactly the curio items, in the same order.
        assertEquals(ModItems.curioItems().stream().map(holder -> holder.get()).toList(), contents(ModCreativeTabs.CURIOS.get()));
        assertEquals(Play.item("greentacticalbackpack"), ModCreativeTabs.CURIOS.get().getIconItem().getItem());
        assertEquals("Tactical Gear", ModCreativeTabs.GEAR.get().getDisplayName().getString());
    }
}
