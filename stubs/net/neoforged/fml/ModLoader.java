package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * Stand-in for NeoForge's mod loader (loader API), client and integrated server in one process.
 * It finds the mod by its META-INF/neoforge.mods.toml, checks the required dependencies, constructs
 * the @Mod class with the mod's event bus, registers the mod's @EventBusSubscriber classes, then
 * fires the loading events in the host's order and loads the mods' data (language, Curios slots).
 */
public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    /** What the stand-in itself supplies; the mod's jar leaves these packages out. */
    private static final List<String> HOST_MODS = List.of("minecraft", "neoforge", "geckolib", "curios");
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "com/mojang/", "net/neoforged/",
            "software/bernie/", "top/theillusivec4/", "standin/");
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.ARMOR_MATERIAL, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB);

    private static ModContainer mod;

    /** Loads the mod once per process and returns it. */
    public static synchronized ModContainer load() {
        if (mod != null) {
            return mod;
        }
        // Vanilla content registers as its classes load, as the game's bootstrap does.
        List.of(Blocks.AIR, Items.AIR, MobEffects.NIGHT_VISION, SoundEvents.LEVER_CLICK, Enchantments.PROTECTION);
        URL toml = ModLoader.class.getClassLoader().getResource(MODS_TOML);
        if (toml == null) {
            throw new IllegalStateException("No mod found: " + MODS_TOML + " is missing");
        }
        List<Map<String, String>> tables = readToml(toml);
        Map<String, String> info = tables.stream().filter(table -> "mods".equals(table.get("[[]]"))).findFirst()
                .orElseThrow(() -> new IllegalStateException("No [[mods]] entry in " + MODS_TOML));
        String modId = info.get("modId");
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<ModContainer> mods = new ArrayList<>();
        HOST_MODS.forEach(id -> mods.add(new ModContainer(id, "stand-in", null)));
        mod = new ModContainer(modId, info.get("version"), modBus);
        mods.add(mod);
        new ModList(mods);
        // Only the presence of a required dependency is checked; version ranges and sides are
        // ignored, where NeoForge also rejects a loaded version outside the range.
        for (Map<String, String> table : tables) {
            if (("dependencies." + modId).equals(table.get("[[]]")) && "required".equals(table.get("type"))
                    && !ModList.get().isLoaded(table.get("modId"))) {
                throw new IllegalStateException("Mod " + modId + " requires " + table.get("modId") + ", which is not loaded");
            }
        }

        List<Class<?>> classes = modClasses(toml);
        Class<?> modClass = classes.stream()
                .filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        construct(modClass, modBus);
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Subscribers register whatever their Dist, and only when modid names this mod
            // exactly; NeoForge skips classes for the other side and takes an empty modid as the
            // mod holding the class.
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }

        // RegisterEvent goes out for these six registries alone, in this order; NeoForge posts it
        // once for every registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            modBus.post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
        }
        modBus.post(new RegisterPayloadHandlersEvent());

        Minecraft minecraft = new Minecraft();
        modBus.post(new RegisterKeyMappingsEvent(minecraft.options));
        reloadResources();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterClientExtensionsEvent());
        modBus.post(new RegisterGuiLayersEvent(minecraft.gui));
        modBus.post(new FMLClientSetupEvent());

        Language.loadFrom(mods.stream().map(ModContainer::getModId).toList());
        CuriosApi.load();
        return mod;
    }

    /** Stand-in for a client resource reload: the model layers are defined and loaded again, curio renderers remade. */
    public static void reloadResources() {
        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        mod.getEventBus().post(new EntityRenderersEvent.RegisterLayerDefinitions(definitions));
        Minecraft.getInstance().getEntityModels().setRoots(definitions);
        CuriosRendererRegistry.load();
    }

    private static void construct(Class<?> modClass, IEventBus modBus) {
        try {
            // Only (IEventBus), (IEventBus, ModContainer) in that order, or no arguments are
            // accepted; NeoForge also takes Dist and any order.
            for (Constructor<?> constructor : modClass.getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0] == IEventBus.class) {
                    constructor.newInstance(modBus);
                    return;
                }
                if (parameters.length == 2 && parameters[0] == IEventBus.class && parameters[1] == ModContainer.class) {
                    constructor.newInstance(modBus, mod);
                    return;
                }
            }
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modClass.getName(), e);
        }
    }

    /** The classes beside the mods.toml, in a class path folder or a jar, but for the host's own packages. */
    private static List<Class<?>> modClasses(URL toml) {
        List<String> names = new ArrayList<>();
        try {
            if (toml.getProtocol().equals("jar")) {
                var connection = (JarURLConnection) toml.openConnection();
                Collections.list(connection.getJarFile().entries()).forEach(entry -> names.add(entry.getName()));
            } else {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(file -> names.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return classes;
    }

    /** The top-level keys, then one map per [[table]] (its name under the key "[[]]"); values are plain strings. */
    private static List<Map<String, String>> readToml(URL toml) {
        List<Map<String, String>> tables = new ArrayList<>();
        Map<String, String> current = new LinkedHashMap<>();
        tables.add(current);
        try (InputStream in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                line = line.trim();
                // Only [[array]] headers open a table; a plain [table] header is skipped and its
                // keys join the table above, and a trailing # comment stays in the value, unlike a
                // full TOML parser.
                if (line.startsWith("[[") && line.endsWith("]]")) {
                    current = new LinkedHashMap<>();
                    current.put("[[]]", line.substring(2, line.length() - 2).trim());
                    tables.add(current);
                } else if (!line.startsWith("#") && line.contains("=")) {
                    String value = line.substring(line.indexOf('=') + 1).trim();
                    current.put(line.substring(0, line.indexOf('=')).trim(), value.replaceAll("^[\"']+|[\"']+$", ""));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tables;
    }

    private ModLoader() {
    }
}
