package standin;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.extensions.common.ClientExtensionsManager;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** Plays the host (stand-in): loads the mod as the game would, on both sides, and prints what it registered. */
public final class Launcher {
    public static void main(String[] args) {
        ModContainer mod = ModLoader.load();
        Predicate<ResourceLocation> ours = id -> id.getNamespace().equals(mod.getModId());
        System.out.println("Loaded " + mod.getModId() + " " + mod.getVersion());
        print("items", BuiltInRegistries.ITEM, ours);
        print("blocks", BuiltInRegistries.BLOCK, ours);
        print("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE, ours);
        print("menu types", BuiltInRegistries.MENU, ours);
        print("creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB, ours);
        print("armor materials", BuiltInRegistries.ARMOR_MATERIAL, ours);
        System.out.println("payload types: " + PayloadRegistrar.count());
        Minecraft minecraft = Minecraft.getInstance();
        System.out.println("menu screens: " + MenuScreens.size());
        System.out.println("curio renderers: " + CuriosRendererRegistry.size());
        System.out.println("item client extensions: " + ClientExtensionsManager.ITEMS.size());
        System.out.println("model layers: " + minecraft.getEntityModels().size());
        System.out.println("key mappings: " + minecraft.options.keyMappings.size());
        System.out.println("gui layers: " + minecraft.gui.layers().size());
        RegistryAccess registries = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, registries));
            System.out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems().size()
                    + " items, icon " + tab.getIconItem().getItem());
        }
    }

    private static <T> void print(String what, Registry<T> registry, Predicate<ResourceLocation> ours) {
        System.out.println(what + ": " + registry.keySet().stream().filter(ours).count());
    }

    private Launcher() {
    }
}
