/*
 * Registers every item of the mod. The first static block goes through the ArmorCatalog set lists
 * and registers one GeoTacticalArmorItem for each part of each set, adding each holder to
 * ARMOR_ITEMS. The second static block registers backpacks, uniforms, glasses, balaclavas and
 * bandages into CURIO_ITEMS, then assigns the four single-item holders. Static initializers run in
 * textual order, so both lists are complete once the class has loaded, and armorItems and
 * curioItems return them in registration order. The materialFor overloads turn a set's family,
 * armor class, protection or vanilla layer into one holder from ModArmorMaterials.
 */
package net.welratra.tacticalgear.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.welratra.tacticalgear.item.BackpackItem;
import net.welratra.tacticalgear.item.CurioBandageItem;
import net.welratra.tacticalgear.item.CurioGlassesItem;
import net.welratra.tacticalgear.item.CurioItem;
import net.welratra.tacticalgear.item.GearWorkbenchBlockItem;
import net.welratra.tacticalgear.item.GeoTacticalArmorItem;
import net.welratra.tacticalgear.item.GrayurbanaCurioItem;
import net.welratra.tacticalgear.item.HelmetModuleItem;
import net.welratra.tacticalgear.item.HelmetMultitoolItem;
import net.welratra.tacticalgear.item.SportsuniformCurioItem;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, "caps_awim_tactical_gear_rework");

    /**
     * These lists must be declared above the first static block, because initializers run top to
     * bottom. If they were declared below it, the loop would call add on null.
     */
    private static final List<DeferredHolder<Item, Item>> ARMOR_ITEMS = new ArrayList<>();
    private static final List<DeferredHolder<Item, Item>> CURIO_ITEMS = new ArrayList<>();

    static {
        // The material is resolved once per set and shared by all of that set's parts.
        for (ArmorCatalog.SetDef set : ArmorCatalog.SETS) {
            Holder<ArmorMaterial> material = materialFor(set);
            for (ArmorItem.Type type : set.parts()) {
                // Registry id: <set>_<piece>.
                String id = set.id() + "_" + type.getName();
                // An empty tooltip passes null as the fourth constructor argument, and any other
                // tooltip passes the item's own id.
                String tooltip = set.tooltip(type);
                // type.getDurability multiplies the piece's base durability by the set's factor.
                // For example, with a factor of 25 a helmet (base 11) gets 275 and a chestplate
                // (base 16) gets 400.
                DeferredHolder<Item, Item> holder = ITEMS.register(id, () -> new GeoTacticalArmorItem(
                        material,
                        type,
                        new Item.Properties().durability(type.getDurability(set.durability())),
                        tooltip.isEmpty() ? null : id,
                        tooltip));
                ARMOR_ITEMS.add(holder);
            }
        }

        // Plain sets
        for (ArmorCatalog.PlainSet set : ArmorCatalog.PLAIN_SETS) {
            // Overload resolution picks the PlainSet version of materialFor, which checks the
            // vanilla-model case before the protection kind.
            Holder<ArmorMaterial> material = materialFor(set);
            for (ArmorItem.Type type : set.parts()) {
                String id = set.id() + "_" + type.getName();
                String tooltip = set.tooltip(type);
                DeferredHolder<Item, Item> holder = ITEMS.register(id, () -> new GeoTacticalArmorItem(
                        material,
                        type,
                        new Item.Properties().durability(type.getDurability(set.durability())),
                        tooltip.isEmpty() ? null : id,
                        tooltip));
                ARMOR_ITEMS.add(holder);
            }
        }
    }

    /**
     * These final fields are assigned only in the second static block below, after every curio has
     * been registered.
     */
    public static final DeferredHolder<Item, GearWorkbenchBlockItem> GEAR_WORKBENCH;
    public static final DeferredHolder<Item, HelmetModuleItem> NVG_MODULE;
    public static final DeferredHolder<Item, HelmetModuleItem> GAS_MASK_MODULE;
    public static final DeferredHolder<Item, HelmetMultitoolItem> HELMET_MULTITOOL;

    /** Registers a backpack curio holding the given number of slots. */
    private static void backpack(String id, int slots) {
        // The slot count is captured by the supplier and passed to BackpackItem when the item is
        // built. The sets registered below use 21 or 36 slots.
        CURIO_ITEMS.add(ITEMS.register(id, () -> new BackpackItem(slots)));
    }

    private static void curio(String id) {
        curio(id, CurioItem::new);
    }

    private static void curio(String id, Supplier<Item> factory) {
        // Adapts the Supplier<Item> into the register's supplier, so the factory runs once, when
        // the item is registered, not when curio is called.
        CURIO_ITEMS.add(ITEMS.register(id, factory::get));
    }

    /** Registers a curio backed by {@link CurioGlassesItem}. */
    private static void glasses(String id) {
        CURIO_ITEMS.add(ITEMS.register(id, CurioGlassesItem::new));
    }

    static {
        // The order of calls here is the order of the curios tab, and its first entry is the tab
        // icon.
        backpack("greentacticalbackpack", 21);
        backpack("blacktacticalbackpack", 21);
        backpack("greenhikingbackpack", 36);
        backpack("multicamhikingbackpack", 36);
        backpack("urbanahikingbackpack", 36);
        backpack("blackhikingbackpack", 36);
        backpack("sportsbag", 21);

        for (String id : new String[] {
                "tarkovtree",
                "tarkovsix",
                "tarkovseven",
                "vidra",
                "rps_smiersh",
                "rpsatacsmod_1",
                "rpsblackmod_1",
                "rpsmulticammod_1",
                "greenuniform",
                "atacsuniform",
                "gorka_uniform",
        }) {
            // Each name in the array is registered with the plain CurioItem constructor, the same
            // as calling curio(id) directly.
            curio(id);
        }

        curio("sportsuniform", SportsuniformCurioItem::new);
        curio("grayurbana", GrayurbanaCurioItem::new);
        curio("multicamuniform");
        curio("uniformgreenmulticam");
        curio("uniformgreencifra");
        curio("uniformarcticbase");
        curio("uniformblacktiger");
        curio("uniformemr");
        curio("uniformpmcstriker");
        curio("uniformtigr");
        curio("uniformblackcamouflage");
        curio("uniformforester");
        curio("uniformcityoperation");
        curio("glovesblack");
        curio("mhalataks");
        glasses("tacticalglasses");
        glasses("tacticalglasseswithoutrim");
        glasses("tacticalglassesyellow");
        glasses("tacticalglasseswithoutrimred");
        curio("atacs_balaclava");
        curio("multicam_balaclava");
        curio("blackbalaclava");
        curio("blackskullbalaclava");
        curio("whitearafatka");
        curio("brownarafatka");
        curio("greenarafatka");
        curio("greenbalaklava");
        curio("greenms");
        curio("arcticb");

        curio("bandage", CurioBandageItem::new);
        // Same item class as bandage, but built with Rarity.UNCOMMON and not the no-argument
        // constructor.
        curio("bandagevp", () -> new CurioBandageItem(Rarity.UNCOMMON));

        // The block is looked up inside the supplier, which works because block registration runs
        // before item registration.
        GEAR_WORKBENCH = ITEMS.register("sustomizationtable",
                () -> new GearWorkbenchBlockItem(ModBlocks.GEAR_WORKBENCH.get(), new Item.Properties()));

        NVG_MODULE = ITEMS.register("nvgmodule",
                () -> new HelmetModuleItem(HelmetModuleItem.Kind.NVG));

        GAS_MASK_MODULE = ITEMS.register("gasmaskmodule",
                () -> new HelmetModuleItem(HelmetModuleItem.Kind.GAS_MASK));

        HELMET_MULTITOOL = ITEMS.register("helmet_multitool",
                HelmetMultitoolItem::new);
    }

    private static Holder<ArmorMaterial> materialFor(ArmorCatalog.SetDef set) {
        // Any armor class other than KZ1 picks the KZ2 material. EXOSKELETON ignores the class.
        // For example a MARINE set with class KZ2 gets MARINE_KZ2.
        boolean kz1 = set.armorClass() == ArmorCatalog.ArmorClass.KZ1;
        // A switch expression over an enum must cover every constant, so a new family or
        // protection value fails to compile until it is mapped here or in the protection switch
        // below.
        return switch (set.family()) {
            case STRELOK -> kz1 ? ModArmorMaterials.KBS_STRELOK_KZ1 : ModArmorMaterials.KBS_STRELOK_KZ2;
            case MARINE -> kz1 ? ModArmorMaterials.MARINE_KZ1 : ModArmorMaterials.MARINE_KZ2;
            case EXOSKELETON -> ModArmorMaterials.EXOSKELETON;
        };
    }

    private static Holder<ArmorMaterial> materialFor(ArmorCatalog.PlainSet set) {
        // When the vanilla model is used, the protection kind is ignored. Only the exact layer
        // boots_hakki_ gets BOOTS_HAKKI, and any other layer, including null, gets BOOTS_BLACK,
        // since calling equals on the literal is null-safe.
        if (set.hasVanillaModel()) {
            // Vanilla-model pieces use the boots material matching their texture layer.
            return "boots_hakki_".equals(set.vanillaLayer()) ? ModArmorMaterials.BOOTS_HAKKI : ModArmorMaterials.BOOTS_BLACK;
        }
        return materialFor(set.protection());
    }

    private static Holder<ArmorMaterial> materialFor(ArmorCatalog.Protection protection) {
        return switch (protection) {
            case KZ1 -> ModArmorMaterials.KBS_STRELOK_KZ1;
            case KZ2 -> ModArmorMaterials.KBS_STRELOK_KZ2;
            case SOFT_HEADGEAR -> ModArmorMaterials.SOFT_HEADGEAR;
            case GOONKNIGHT -> ModArmorMaterials.GOONKNIGHT;
            case RUSSPECNAZ -> ModArmorMaterials.RUSSPECNAZ;
            case KRETCHET -> ModArmorMaterials.KRETCHET;
            case NSWC -> ModArmorMaterials.NSWC;
            case EXOSKELETON -> ModArmorMaterials.EXOSKELETON;
            case REDUT -> ModArmorMaterials.REDUT;
            case FLYYE -> ModArmorMaterials.FLYYE;
            case COMBAT_BOOTS -> ModArmorMaterials.COMBAT_BOOTS;
        };
    }

    /** All generated armor items, in registration order. */
    public static List<DeferredHolder<Item, Item>> armorItems() {
        // Returns a read-only view of the list, not a copy. Callers that try to add or remove
        // entries get UnsupportedOperationException.
        return Collections.unmodifiableList(ARMOR_ITEMS);
    }

    public static List<DeferredHolder<Item, Item>> curioItems() {
        return Collections.unmodifiableList(CURIO_ITEMS);
    }

    private ModItems() {}
}
