/*
 * Holds a static, read-only table of armor items, each tying an id to a model geometry name, a
 * texture path, a durability, the slots it provides and per-slot tooltip text. SetDef entries
 * belong to a style group keyed by family and armor class and are ordered by style index. PlainSet
 * entries stand alone, with a Protection profile and an optional vanilla model layer prefix. SETS
 * and EXOSKELETON_SETS are joined into STYLE_SETS at class initialization, and stylesOf filters
 * and sorts that joined list. Static initializers run in textual order, so STYLE_SETS must stay
 * below both lists it joins, or the compiler rejects the forward reference.
 */
package net.welratra.tacticalgear.registry;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ArmorItem;

/** Static catalog of armor sets with per-set part lists and tooltip strings. */
public final class ArmorCatalog {

    /**
     * First key of a style group, which stylesOf matches with == together with ArmorClass. In
     * SETS, STRELOK and MARINE each appear with both KZ1 and KZ2. EXOSKELETON appears only with
     * KZ3, inside EXOSKELETON_SETS. A pair with no entries, such as stylesOf(EXOSKELETON, KZ1),
     * yields an empty list rather than an error.
     */
    public enum Family { STRELOK, MARINE, EXOSKELETON }

    /**
     * Second key of a style group. In SETS every KZ1 entry passes durability 20 and every KZ2
     * entry passes 40, and KZ3 is used only by the two exoskeleton sets, which pass 40. Nothing
     * derives durability from the class, so each entry states its own value, and changing one does
     * not change the other.
     */
    public enum ArmorClass { KZ1, KZ2, KZ3 }

    /**
     * One style-grouped set. The triple (family, armorClass, styleIndex) fixes where it appears in
     * stylesOf's result. Nothing checks that indexes are unique or contiguous; entries with equal
     * indexes keep their STYLE_SETS order, because sorting an ordered stream is stable. parts
     * lists the slots the set provides, while the three tooltip strings are stored whatever parts
     * holds. There is no boots tooltip component, so a boots-only set cannot carry boots text in
     * this record.
     */
    public record SetDef(
            String id,
            Family family,
            ArmorClass armorClass,
            /** Position within the (family, armorClass) style group. */
            int styleIndex,
            String geo,
            String texture,
            int durability,
            List<ArmorItem.Type> parts,
            String helmetTooltip,
            String chestplateTooltip,
            String leggingsTooltip
    ) {
        /**
         * Uses List.contains on parts, so it compares enum constants by equality. tooltip does not
         * consult parts: ak_2_strelokfull lists only HELMET and CHESTPLATE, so has(LEGGINGS) is
         * false, yet tooltip(LEGGINGS) still returns "Additional Armor Elements". A caller that
         * wants text only for provided slots must check has first.
         */
        public boolean has(ArmorItem.Type t) { return parts.contains(t); }

        /** Tooltip text for a specific slot of this set. */
        public String tooltip(ArmorItem.Type slot) {
            // A switch expression over the enum: a null slot throws NullPointerException before
            // any case is tried. Every entry in SETS and EXOSKELETON_SETS passes string literals,
            // so for them the result is never null.
            return switch (slot) {
                // Returned even when the set has no helmet: mfouronestrelok lists only CHESTPLATE
                // but still yields "KZ-2 / Gas Mask" here.
                case HELMET     -> helmetTooltip;
                case CHESTPLATE -> chestplateTooltip;
                // The KZ1 entries in SETS pass "" here. kzoneakonestrelok therefore includes
                // LEGGINGS in parts yet returns an empty string, so an empty result does not mean
                // the slot is absent.
                case LEGGINGS   -> leggingsTooltip;
                // Catches BOOTS and any other slot constant, for which SetDef has no component,
                // and yields an empty string rather than throwing.
                default         -> "";
            };
        }
    }

    /** Protection profile of a plain set. */
    public enum Protection {
        /**
         * Stands in for the family/class pair on PlainSet entries, which never appear in stylesOf.
         * The profile is set per entry, independently of the tooltip text. For example,
         * goonknight's tooltips read "KZ-1" and "KZ-2 | (Goons Edition)" with profile GOONKNIGHT,
         * and russpecnazold mixes KZ-3 and KZ-2 text under RUSSPECNAZ. Logic keyed on protection
         * must read this component, not parse tooltips.
         */
        KZ1, KZ2, SOFT_HEADGEAR, GOONKNIGHT, RUSSPECNAZ, KRETCHET, NSWC, EXOSKELETON, REDUT,
        /**
         * COMBAT_BOOTS is used only by the two boots entries at the end of PLAIN_SETS. Those are
         * also the only entries built with the full eleven-argument constructor and a non-empty
         * vanillaLayer.
         */
        FLYYE, COMBAT_BOOTS
    }

    /** Armor set or headgear item outside the style groups. */
    public record PlainSet(
            String id, String geo, String texture, int durability,
            List<ArmorItem.Type> parts,
            String helmetTooltip, String chestplateTooltip, String leggingsTooltip,
            Protection protection,
            /** Vanilla model layer prefix, or "" for none. */
            String vanillaLayer,
            /** Boots tooltip text. */
            String bootsTooltip
    ) {
        /** Set without a vanilla model layer and without a boots tooltip. */
        public PlainSet(
                String id, String geo, String texture, int durability,
                List<ArmorItem.Type> parts,
                String helmetTooltip, String chestplateTooltip, String leggingsTooltip,
                Protection protection
        ) {
            // Delegates to the canonical constructor with "" for vanillaLayer and bootsTooltip.
            // Every set built this way reports hasVanillaModel() as false and returns "" for
            // tooltip(BOOTS). All PLAIN_SETS entries except the two boots items use this form.
            this(id, geo, texture, durability, parts, helmetTooltip, chestplateTooltip,
                    leggingsTooltip, protection, "", "");
        }

        /**
         * Reads parts only, never the tooltip strings. tarkoveight lists just CHESTPLATE, so
         * has(HELMET) is false even though its helmetTooltip is "KZ-2 / Visor". bdexfilbmgm lists
         * only HELMET but still stores chestplate text.
         */
        public boolean has(ArmorItem.Type t) { return parts.contains(t); }

        /**
         * Decides by emptiness alone. The two boots entries pass "boots_black_" and "boots_hakki_"
         * and so report true, and they also pass "" for geo and texture. Entries from the
         * nine-argument constructor get "" and report false. The empty string, not null, is the
         * no-layer value, because a null vanillaLayer would throw NullPointerException here.
         */
        public boolean hasVanillaModel() { return !vanillaLayer.isEmpty(); }

        /** Tooltip text for a specific slot, including BOOTS. */
        public String tooltip(ArmorItem.Type slot) {
            // Same dispatch as SetDef.tooltip, plus a BOOTS case. A null slot throws
            // NullPointerException.
            return switch (slot) {
                // triadatkoviperhood lists HELMET yet passes "" here, so an empty result can mean
                // either a missing slot or a provided slot without text; only has tells them
                // apart.
                case HELMET     -> helmetTooltip;
                // kzonerussetonethreesnow lists only HELMET yet returns "KZ-1" here, since parts
                // is not consulted.
                case CHESTPLATE -> chestplateTooltip;
                // fsbalpha lists LEGGINGS but returns "", because its leggings text is empty.
                case LEGGINGS   -> leggingsTooltip;
                // Empty for every entry except bootstwto_item, which returns "- Olive".
                // bootsone_item returns "" even though BOOTS is its only part.
                case BOOTS      -> bootsTooltip;
                // Now reached only for slot constants other than the four named ones, and yields
                // an empty string.
                default         -> "";
            };
        }
    }

    /** Armor sets and headgear items without style groups. */
    public static final List<PlainSet> PLAIN_SETS = List.of(
            new PlainSet("blackspec_one", "black_spec",
                    "textures/item/base_armor_black_spec__full.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-2 / Gas Mask / NVG",
                    "KZ-2 / Additional Armor Elements / SMG Pouch Set",
                    "Additional Armor Elements", Protection.KZ2),
            new PlainSet("tarkovone", "tarkov_one",
                    "textures/item/tarckov_one.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1 | (Ranger Green)", "", Protection.KZ1),
            new PlainSet("tarkovtwo", "tarkov_one",
                    "textures/item/tarckov_two.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1 | (MultiCam)", "", Protection.KZ1),
            new PlainSet("tarkovtwoone", "tarkov_two",
                    "textures/item/tarkow_two_one.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / Visor", "KZ-2 / Additional Armor Elements",
                    "Additional Armor Elements", Protection.KZ2),
            new PlainSet("tarkovfour", "tarkovpaca",
                    "textures/item/tarkovpaca.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1 |", "", Protection.KZ1),
            new PlainSet("tarkov_f_ive", "tarkovfive",
                    "textures/item/tarkovfive.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / (Flora Digital Cover)", "KZ-2 | Additional Armor Elements | (Flora Digital)",
                    "Additional Armor Elements", Protection.KZ2),
            // ── plain headgear ──
            new PlainSet("capblack", "cap",
                    "textures/item/cap_black_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("capblackwh", "cap_with_headphones",
                    "textures/item/cap_black_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("caphaki", "cap",
                    "textures/item/cap_haki_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("caphakiwh", "cap_with_headphones",
                    "textures/item/cap_haki_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("capolive", "cap",
                    "textures/item/cap_olive_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("capolivewh", "cap_with_headphones",
                    "textures/item/cap_olive_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("panama", "panama",
                    "textures/item/panama_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("tarkoveight", "tarkov_eight",
                    "textures/item/tarkov_eight_texture.png", 40,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / Visor", "KZ-2 / Additional Armor Elements /  (Assault",
                    "Additional Armor Elements", Protection.KZ2),
            new PlainSet("goonknight", "goon_knight",
                    "textures/item/goon_knight_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-2 | (Goons Edition)", "", Protection.GOONKNIGHT),
            new PlainSet("tarkovnine", "tarkov_nine",
                    "textures/item/tarkov_nine_texture.png", 20,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1 | (Ranger Green)", "", Protection.KZ1),
            new PlainSet("tarkovten", "tarkov_ten",
                    "textures/item/tarkov_ten_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1 / (Olive)", "KZ-1 / (Khaki)", "", Protection.KZ1),
            new PlainSet("russpecnazold", "rus_spec_old",
                    "textures/item/altin_set_texture.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-3 / Visor", "KZ-2 / Additional Armor Elements",
                    "Additional Armor Elements", Protection.RUSSPECNAZ),
            new PlainSet("fsbalpha", "alphafsb",
                    "textures/item/alphafsb_layer_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-1 / (Khaki)", "KZ-1", "", Protection.KRETCHET),
            new PlainSet("kzonebundesfermone", "kz_one_bundesfer_mone",
                    "textures/item/bundesfer_mone.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-1 /", "KZ-1 / M-1 Pouch Set", "", Protection.KZ1),
            new PlainSet("goonbigpipe", "armor_big_pipe",
                    "textures/item/armor_big_pipe_texture.png", 20,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1 | (Goons Edition)", "", Protection.KZ1),
            new PlainSet("tarkovsioenballisticstac", "tarkov_sioen_ballistics_tac",
                    "textures/item/tarkov_sioen_ballistics_tac_texture.png", 40,
                    List.of(ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-2 / Visor", "KZ-2 / Additional Armor Elements",
                    "Additional Armor Elements", Protection.KZ2),
            new PlainSet("nswcseal", "nswc_seal",
                    "textures/item/nswc_seal_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-1", "KZ-1", "", Protection.NSWC),
            new PlainSet("kzonerusssetoperator", "6b46operator4",
                    "textures/item/6b46operator4_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1", "", Protection.KZ1),
            new PlainSet("koyotset", "koyot_shr",
                    "textures/item/koyot_chr_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1", "", Protection.KZ1),
            new PlainSet("kzonerussetonee", "6b46operator4_e",
                    "textures/item/6b46operator4_texture.png", 20,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1", "", Protection.KZ1),
            new PlainSet("kzonerussetonethreesnow", "6b46operator4_e",
                    "textures/item/6b46operator4_snow_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET),
                    "KZ-1", "KZ-1", "", Protection.KZ1),
            new PlainSet("first_spear_strandhogg", "firstspear_strandhogg",
                    "textures/item/firstspear_strandhogg.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1 | (Black)", "", Protection.KZ1),
            // ── exoskeleton ──
            new PlainSet("heavyexoskeleton", "heavy_exo_skeleton",
                    "textures/item/heavy_exo_skeleton.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-3 | NVG | Gas Mask - Integrated",
                    "KZ-3 | Exoskeleton - Integrated",
                    "KZ-3 | Exoskeleton - Integrated",
                    Protection.EXOSKELETON),
            new PlainSet("heavyexoskeletone", "heavy_exo_skeleton_e",
                    "textures/item/heavy_exo_skeleton.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-3 | NVG | Gas Mask - Integrated | No Layer",
                    "KZ-3 | Exoskeleton - Integrated | No Layer",
                    "KZ-3 | Exoskeleton - Integrated | No Layer",
                    Protection.EXOSKELETON),
            new PlainSet("panamamsking", "panama_msking",
                    "textures/item/panama_texture.png", 25,
                    List.of(ArmorItem.Type.HELMET), "", "", "", Protection.SOFT_HEADGEAR),
            new PlainSet("krechetset", "krechet_set",
                    "textures/item/krechet_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1", "", Protection.KRETCHET),
            new PlainSet("redut", "rus_redut",
                    "textures/item/rus_redut_texture.png", 40,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-3 / Visor", "KZ-3 / Additional Armor Elements",
                    "Additional Armor Elements", Protection.REDUT),
            new PlainSet("caps_set", "caps_set_kz1",
                    "textures/item/caps_set_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1", "", Protection.KRETCHET),
            new PlainSet("flyye", "triada",
                    "textures/item/triada_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1", "KZ-1", "", Protection.FLYYE),
            new PlainSet("ruckset", "stich_profi_ruck",
                    "textures/item/boss_ruck.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-2 / Visor", "KZ-2 / Additional Armor Elements",
                    "Additional Armor Elements", Protection.KZ2),
            new PlainSet("triadatkoviperhood", "triada_tko_viper_hood",
                    "textures/item/boss_viper_hood.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "", "KZ-1 | Black", "", Protection.NSWC),
            new PlainSet("itomiset", "stich_profi_itomi",
                    "textures/item/boss_itomi.png", 40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / Visor", "KZ-2 / Additional Armor Elements",
                    "Additional Armor Elements", Protection.KZ2),
            new PlainSet("bdlv_119", "bd_lv-119",
                    "textures/item/bd_lv-119_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE), "KZ-1", "KZ-1 | (Black Division V2)", "", Protection.KZ1),
            new PlainSet("bdexfilbmgm", "bd_exfil_bm_gm",
                    "textures/item/bd_lv-119_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET), "KZ-1 | Gas Mask", "KZ-1 | (Black Division V2)", "", Protection.KZ1),
            new PlainSet("bdexfilbmnvg", "bd_exfil_bm_nvg",
                    "textures/item/bd_lv-119_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET), "KZ-1 | NVG", "KZ-1 | (Black Division V2)", "", Protection.KZ1),
            new PlainSet("bdexfilbmgmnvg", "bd_exfil_bm_gm_nvg",
                    "textures/item/bd_lv-119_texture.png", 20,
                    List.of(ArmorItem.Type.HELMET), "KZ-1 | Gas Mask | NVG", "KZ-1 | (Black Division V2)", "", Protection.KZ1),
            // ── combat boots (vanilla model layers) ──
            new PlainSet("bootsone_item", "", "", 15,
                    List.of(ArmorItem.Type.BOOTS), "", "", "",
                    Protection.COMBAT_BOOTS, "boots_black_", ""),
            new PlainSet("bootstwto_item", "", "", 15,
                    List.of(ArmorItem.Type.BOOTS), "", "", "",
                    Protection.COMBAT_BOOTS, "boots_hakki_", "- Olive"));

    /** Armor sets grouped into (family, armorClass) style groups. */
    public static final List<SetDef> SETS = List.of(
            // ── Strelok family (KZ-2) ──
            new SetDef(
                    "ak_1strelokfull", Family.STRELOK, ArmorClass.KZ2, 0,
                    "full_kbs_emr",
                    "textures/item/base_armor_emr_full.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-2 / Gas Mask / NVG",
                    "KZ-2 / Additional Armor Elements / AK-1 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "ak_2_strelokfull", Family.STRELOK, ArmorClass.KZ2, 1,
                    "aktwo_kbs_emr",
                    "textures/item/base_armor_emr_aktwo.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / NVG",
                    "KZ-2 / Additional Armor Elements / AK-2 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "mfouronestrelok", Family.STRELOK, ArmorClass.KZ2, 2,
                    "mfourone_kbs_emr",
                    "textures/item/mfourone_armor_emr_aktwo.png",
                    40,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / Gas Mask",
                    "KZ-2 / Additional Armor Elements / M4-1 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "mfourtwostrelok", Family.STRELOK, ArmorClass.KZ2, 3,
                    "mfourtwo_kbs_emr",
                    "textures/item/mfourtwo_armor_emr.png",
                    40,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-2",
                    "KZ-2 / Additional Armor Elements / M4-2 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "svdaronestrelok", Family.STRELOK, ArmorClass.KZ2, 4,
                    "svdarone_kbs_emr",
                    "textures/item/svdarone_armor_emr_aktwo.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / Gas Mask",
                    "KZ-2 / Additional Armor Elements / SVD-AR-1 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "svdartwostrelok", Family.STRELOK, ArmorClass.KZ2, 5,
                    "svdartwo_kbs_emr",
                    "textures/item/svdartwo_armor_emr_aktwo.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2",
                    "KZ-2 / Additional Armor Elements / SVD-AR-2 Pouch Set",
                    "Additional Armor Elements"
            ),
            // ── KZ-1 Strelok family ──
            new SetDef(
                    "kzoneakonestrelok", Family.STRELOK, ArmorClass.KZ1, 0,
                    "kzonestrelokone",
                    "textures/item/base_armor_emr_full.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-1 / Gas Mask / NVG",
                    "KZ-1 / AK-1 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzoneaktwostrelok", Family.STRELOK, ArmorClass.KZ1, 1,
                    "kzoneaktwostrelok",
                    "textures/item/base_armor_emr_aktwo.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1 / NVG",
                    "KZ-1 / AK-2 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzonesvdaronekbsgunslinger", Family.STRELOK, ArmorClass.KZ1, 2,
                    "kzonesvdaronekbsgunslinger",
                    "textures/item/svdarone_armor_emr_aktwo.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1 / Gas Mask",
                    "KZ-1 / SVD AR-1 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzonesvdartwokbsstrelok", Family.STRELOK, ArmorClass.KZ1, 3,
                    "kzonesvdartwokbsstrelok",
                    "textures/item/svdartwo_armor_emr_aktwo.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1",
                    "KZ-1 / SVD AR-2 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzmfouronekbsstrelok", Family.STRELOK, ArmorClass.KZ1, 4,
                    "kzmfouronekbsstrelok",
                    "textures/item/mfourone_armor_emr_aktwo.png",
                    20,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-1",
                    "KZ-1 / M4-1 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzmfourtwokbsstrelok", Family.STRELOK, ArmorClass.KZ1, 5,
                    "kzmfourtwokbsstrelok",
                    "textures/item/mfourtwo_armor_emr.png",
                    20,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-1",
                    "KZ-1 / M4-2 Pouch Set",
                    ""
            ),

            // ── Marine family (KZ-2) ──
            new SetDef(
                    "monemorpeh", Family.MARINE, ArmorClass.KZ2, 0,
                    "usamonemorpeh",
                    "textures/item/usamonemorpeht.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2",
                    "KZ-2 / Additional Armor Elements / M4-1 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "mtwomorpeh", Family.MARINE, ArmorClass.KZ2, 1,
                    "mtwomorpeh",
                    "textures/item/mtwotwomorpeh.png",
                    40,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-2",
                    "KZ-2 / Additional Armor Elements / M4-2 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "morpehakone", Family.MARINE, ArmorClass.KZ2, 2,
                    "akonemorpeh",
                    "textures/item/akonemorpeh.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-2 / Gas Mask / NVG",
                    "KZ-2 / Additional Armor Elements / AK-1 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "aktwomorpeh", Family.MARINE, ArmorClass.KZ2, 3,
                    "aktwomorpeh",
                    "textures/item/aktwomorpeh.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / NVG",
                    "KZ-2 / Additional Armor Elements / AK-2 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "svdaronemorpeh", Family.MARINE, ArmorClass.KZ2, 4,
                    "svdaronemorpeh",
                    "textures/item/svdaronemorpeh.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-2 / Gas Mask",
                    "KZ-2 / Additional Armor Elements / SVD-AR-1 Pouch Set",
                    "Additional Armor Elements"
            ),
            new SetDef(
                    "svdartwomorpeh", Family.MARINE, ArmorClass.KZ2, 5,
                    "svdartwomorpeh",
                    "textures/item/svdartwomorpeh.png",
                    40,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-2",
                    "KZ-2 / Additional Armor Elements / SVD-AR-2 Pouch Set",
                    "Additional Armor Elements"
            ),
            // ── KZ-1 Marine family ──
            new SetDef(
                    "kzmoneorpeh", Family.MARINE, ArmorClass.KZ1, 0,
                    "kzmonemorpeh",
                    "textures/item/kzmtwotwomorpeh_texture.png",
                    20,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-1",
                    "KZ-1 / M4-1 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzmtwomorpeh", Family.MARINE, ArmorClass.KZ1, 1,
                    "kzmtwomorpeh",
                    "textures/item/kzmtwotwomorpeh_texture.png",
                    20,
                    List.of(ArmorItem.Type.CHESTPLATE),
                    "KZ-1",
                    "KZ-1 / M4-2 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzonemulticamakone", Family.MARINE, ArmorClass.KZ1, 2,
                    "kzakonemorpeh",
                    "textures/item/kzakonemorpeh_texture.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-1 / Gas Mask / NVG",
                    "KZ-1 / AK-1 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzonemulticamaktwo", Family.MARINE, ArmorClass.KZ1, 3,
                    "kzaktwomorpeh",
                    "textures/item/kzakonemorpeh_texture.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1 / NVG",
                    "KZ-1 / AK-2 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzonemulticammone", Family.MARINE, ArmorClass.KZ1, 4,
                    "kzsvdaronemorpeh",
                    "textures/item/kzsvdaronemorpeh_texture.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1 / Gas Mask",
                    "KZ-1 / SVD AR-1 Pouch Set",
                    ""
            ),
            new SetDef(
                    "kzonemulticamsvdartwo", Family.MARINE, ArmorClass.KZ1, 5,
                    "kzsvdarmorpeh",
                    "textures/item/kzsvdaronemorpeh_texture.png",
                    20,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE),
                    "KZ-1",
                    "KZ-1 / SVD AR-2 Pouch Set",
                    ""
            )
    );

    /** Sets of one (family, class) style group, in style order. */
    public static List<SetDef> stylesOf(Family family, ArmorClass cls) {
        // Scans STYLE_SETS linearly on every call and builds a new unmodifiable list with toList.
        // The filter compares enums with ==, so a null argument matches nothing and returns an
        // empty list. stylesOf(MARINE, KZ1) keeps the six entries from kzmoneorpeh to
        // kzonemulticamsvdartwo, with indexes 0 to 5. stylesOf(EXOSKELETON, KZ3) returns
        // heavyexoskeleton (0) then heavyexoskeletone (1). PLAIN_SETS is not searched, so the
        // PlainSet records with those same two ids are never returned here.
        return STYLE_SETS.stream()
                .filter(s -> s.family() == family && s.armorClass() == cls)
                .sorted(Comparator.comparingInt(SetDef::styleIndex))
                .toList();
    }

    /** Exoskeleton sets, a style group of their own. */
    public static final List<SetDef> EXOSKELETON_SETS = List.of(
            new SetDef(
                    "heavyexoskeleton", Family.EXOSKELETON, ArmorClass.KZ3, 0,
                    "heavy_exo_skeleton",
                    "textures/item/heavy_exo_skeleton.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-3 | NVG | Gas Mask - Integrated",
                    "KZ-3 | Exoskeleton - Integrated",
                    "KZ-3 | Exoskeleton - Integrated"
            ),
            new SetDef(
                    "heavyexoskeletone", Family.EXOSKELETON, ArmorClass.KZ3, 1,
                    "heavy_exo_skeleton_e",
                    "textures/item/heavy_exo_skeleton.png",
                    40,
                    List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS),
                    "KZ-3 | NVG | Gas Mask - Integrated | No Layer",
                    "KZ-3 | Exoskeleton - Integrated | No Layer",
                    "KZ-3 | Exoskeleton - Integrated | No Layer"
            )
    );

    /** All style-grouped sets, regular and exoskeleton. */
    public static final List<SetDef> STYLE_SETS =
            Stream.concat(SETS.stream(), EXOSKELETON_SETS.stream()).toList();

    /**
     * All members are static and every list comes from List.of or Stream.toList, so the data
     * cannot be modified. The private constructor, together with final, means the class is never
     * instantiated or subclassed.
     */
    private ArmorCatalog() {}
}
