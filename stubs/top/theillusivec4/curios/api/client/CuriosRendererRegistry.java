package top.theillusivec4.curios.api.client;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/** Stand-in for Curios' CuriosRendererRegistry (library API): a renderer per item, made once models are loaded. */
public final class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> SUPPLIERS = new IdentityHashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERERS = new IdentityHashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        SUPPLIERS.put(item, renderer);
    }

    public static Optional<ICurioRenderer> getRenderer(Item item) {
        Supplier<ICurioRenderer> supplier = SUPPLIERS.get(item);
        // Each renderer is made on its first lookup here, whereas Curios makes all registered
        // renderers when resources load.
        return supplier == null ? Optional.empty() : Optional.of(RENDERERS.computeIfAbsent(item, ignored -> supplier.get()));
    }

    /** Drops the renderers made so far, as a resource reload does; the next draw makes them again. */
    public static void load() {
        RENDERERS.clear();
    }

    public static int size() {
        return SUPPLIERS.size();
    }

    private CuriosRendererRegistry() {
    }
}
