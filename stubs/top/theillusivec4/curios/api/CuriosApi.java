package top.theillusivec4.curios.api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.EnderManAngerEvent;

import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Stand-in for Curios' CuriosApi (library API). Loading reads the slots that data files give the
 * player (data/&lt;ns&gt;/curios/entities/*.json, one stack a slot) and the items each slot takes
 * (data/curios/tags/item/&lt;slot&gt;.json). A worn curio that is an ender mask calms endermen.
 */
public final class CuriosApi {
    private static final Map<String, Set<String>> SLOT_TAGS = new LinkedHashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
    private static boolean listening;

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Only players get an inventory in this stub, while Curios gives one to any entity that
        // its entities data files assign slots to.
        if (!(entity instanceof Player)) {
            return Optional.empty();
        }
        return Optional.of(INVENTORIES.computeIfAbsent(entity, wearer -> new CuriosInventory(wearer, SLOT_TAGS.keySet())));
    }

    /** Whether the slot's item tag holds the stack's item and the item agrees to be worn there. */
    public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
        Set<String> items = SLOT_TAGS.getOrDefault(slotContext.identifier(), Set.of());
        return items.contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())
                && (!(stack.getItem() instanceof ICurioItem curio) || curio.canEquip(slotContext, stack));
    }

    /** Stand-in for Curios reading its data when the server starts. */
    public static void load() {
        SLOT_TAGS.clear();
        INVENTORIES.clear();
        for (ModContainer mod : ModList.get().getMods()) {
            for (JsonObject entities : readAll("data/" + mod.getModId() + "/curios/entities/")) {
                boolean player = false;
                for (JsonElement entity : entities.getAsJsonArray("entities")) {
                    player |= entity.getAsString().equals("player") || entity.getAsString().equals("minecraft:player");
                }
                if (player) {
                    entities.getAsJsonArray("slots").forEach(slot -> SLOT_TAGS.put(slot.getAsString(), new HashSet<>()));
                }
            }
        }
        for (Map.Entry<String, Set<String>> slot : SLOT_TAGS.entrySet()) {
            for (URL url : resources("data/curios/tags/item/" + slot.getKey() + ".json")) {
                // A "#" tag reference is kept as a plain string here, so it never matches an item,
                // whereas Minecraft's tag loading expands it to the items it names.
                read(url).getAsJsonArray("values").forEach(value -> slot.getValue().add(value.getAsString()));
            }
        }
        if (!listening) {
            listening = true;
            NeoForge.EVENT_BUS.addListener(EnderManAngerEvent.class, CuriosApi::calmEnderMan);
        }
    }

    private static void calmEnderMan(EnderManAngerEvent event) {
        getCuriosInventory(event.getPlayer()).ifPresent(handler -> {
            for (SlotResult result : handler.findCurios(stack -> stack.getItem() instanceof ICurioItem)) {
                if (((ICurioItem) result.stack().getItem()).isEnderMask(result.slotContext(), event.getEntity(), result.stack())) {
                    event.setCanceled(true);
                }
            }
        });
    }

    private static List<URL> resources(String path) {
        try {
            return Collections.list(CuriosApi.class.getClassLoader().getResources(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every .json file directly in the folder, from class path folders and jars alike. */
    private static List<JsonObject> readAll(String folder) {
        List<JsonObject> files = new ArrayList<>();
        try {
            for (URL url : resources(folder)) {
                if (url.getProtocol().equals("jar")) {
                    var connection = (JarURLConnection) url.openConnection();
                    for (var entry : Collections.list(connection.getJarFile().entries())) {
                        String name = entry.getName();
                        if (name.startsWith(folder) && name.endsWith(".json") && name.indexOf('/', folder.length()) < 0) {
                            files.add(read(CuriosApi.class.getClassLoader().getResource(name)));
                        }
                    }
                } else {
                    File[] listed = new File(url.toURI()).listFiles((dir, name) -> name.endsWith(".json"));
                    for (File file : listed == null ? new File[0] : listed) {
                        files.add(read(file.toURI().toURL()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    private static JsonObject read(URL url) {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private CuriosApi() {
    }

    private static final class CuriosInventory implements ICuriosItemHandler {
        private final LivingEntity wearer;
        private final Map<String, NonNullList<ItemStack>> curios = new LinkedHashMap<>();

        private CuriosInventory(LivingEntity wearer, Set<String> slots) {
            this.wearer = wearer;
            // Every slot holds exactly one stack in this stub, while Curios sizes each slot from
            // its slot data and lets attributes change that size.
            slots.forEach(slot -> curios.put(slot, NonNullList.withSize(1, ItemStack.EMPTY)));
        }

        @Override
        public Map<String, NonNullList<ItemStack>> getCurios() {
            return curios;
        }

        @Override
        public List<SlotResult> findCurios(String... identifiers) {
            Set<String> wanted = Set.of(identifiers);
            return find(slot -> wanted.contains(slot), stack -> !stack.isEmpty());
        }

        @Override
        public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
            return find(slot -> true, filter);
        }

        private List<SlotResult> find(Predicate<String> slots, Predicate<ItemStack> filter) {
            List<SlotResult> results = new ArrayList<>();
            curios.forEach((identifier, stacks) -> {
                for (int index = 0; slots.test(identifier) && index < stacks.size(); index++) {
                    if (filter.test(stacks.get(index))) {
                        results.add(new SlotResult(new SlotContext(identifier, wearer, index, false, true), stacks.get(index)));
                    }
                }
            });
            return results;
        }

        @Override
        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            NonNullList<ItemStack> stacks = curios.get(identifier);
            if (stacks != null && index < stacks.size()) {
                stacks.set(index, stack);
            }
        }
    }
}
