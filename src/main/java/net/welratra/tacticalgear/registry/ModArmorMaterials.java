/*
 * Registers the armor materials used by this mod's armor items, each built from a per-piece
 * defense map made by defense plus a toughness and a knockback-resistance value. The Holder fields
 * are created when the class loads, but each ArmorMaterial object is built only when the deferred
 * register runs the supplier made in register. ModItems chooses among these holders by set family,
 * armor class, protection kind or vanilla boots layer, and passes the chosen one to every piece of
 * a set.
 */
package net.welratra.tacticalgear.registry;

import java.util.List;
import java.util.Map;

import net.welratra.tacticalgear.TacticalGear;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armor materials for the tactical armor sets. Each material registers a single armor layer whose
 * texture id is the material name.
 */
public final class ModArmorMaterials {

    /**
     * Every register in these files uses this namespace, so each entry name below becomes an id of
     * the form namespace:name.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(BuiltInRegistries.ARMOR_MATERIAL, "caps_awim_tactical_gear_rework");

    /**
     * Defense values in helmet, chestplate, leggings, boots order: KZ1 gives 3, 7, 6, 2 and KZ2
     * gives 6, 10, 8, 2. Each map is shared by two materials, so editing one changes both the
     * strelok and the marine tier.
     */
    private static final Map<ArmorItem.Type, Integer> KZ1_DEFENSE = defense(3, 7, 6, 2);
    private static final Map<ArmorItem.Type, Integer> KZ2_DEFENSE = defense(6, 10, 8, 2);

    /**
     * ModItems also returns this holder for plain sets whose protection is KZ1, and
     * KBS_STRELOK_KZ2 for protection KZ2, so those plain sets share these numbers with the strelok
     * family.
     */
    public static final Holder<ArmorMaterial> KBS_STRELOK_KZ1 = register(
            "kbs_strelok_kz1",
            KZ1_DEFENSE,
            2.0F /*toughness*/, 2.0F /*knockback*/);

    public static final Holder<ArmorMaterial> KBS_STRELOK_KZ2 = register(
            "kbs_strelok_kz2",
            KZ2_DEFENSE,
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> MARINE_KZ1 = register(
            "marine_kz1",
            KZ1_DEFENSE,
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> MARINE_KZ2 = register(
            "marine_kz2",
            KZ2_DEFENSE,
            2.0F, 2.0F);

    // ---- Plain sets ----------------------------------------------------------------------------

    public static final Holder<ArmorMaterial> SOFT_HEADGEAR = register(
            "soft_headgear",
            defense(1, 6, 5, 2),
            0.0F, 0.0F);

    public static final Holder<ArmorMaterial> GOONKNIGHT = register(
            "goonknight",
            defense(3, 10, 6, 2),
            2.0F, 2.0F);

    /**
     * The string passed to register, not the constant name, is both the registry name and the
     * layer texture id. Here the constant is RUSSPECNAZ but the id is russpecnaz_old, and KRETCHET
     * below registers as krechet.
     */
    public static final Holder<ArmorMaterial> RUSSPECNAZ = register(
            "russpecnaz_old",
            defense(8, 10, 8, 2),
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> KRETCHET = register(
            "krechet",
            defense(3, 7, 1, 2),
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> NSWC = register(
            "nswc_seal",
            defense(1, 7, 1, 2),
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> EXOSKELETON = register(
            "heavy_exoskeleton",
            defense(8, 12, 10, 2),
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> REDUT = register(
            "redut",
            defense(8, 12, 8, 2),
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> FLYYE = register(
            "flyye",
            defense(6, 10, 1, 2),
            2.0F, 2.0F);

    public static final Holder<ArmorMaterial> COMBAT_BOOTS = register(
            "combat_boots",
            defense(2, 6, 5, 2),
            0.2F, 0.2F);

    // Boots for plain sets that use the vanilla armor model.
    public static final Holder<ArmorMaterial> BOOTS_BLACK = register(
            "boots_black_",
            defense(2, 6, 5, 2),
            0.2F, 0.2F);

    /**
     * The trailing underscore is part of the id and the layer name. ModItems compares a plain
     * set's vanilla layer against the literal "boots_hakki_", so renaming this entry means
     * changing that literal too.
     */
    public static final Holder<ArmorMaterial> BOOTS_HAKKI = register(
            "boots_hakki_",
            defense(2, 6, 5, 2),
            0.2F, 0.2F);

    /**
     * The arguments go to the types in the order helmet, chestplate, leggings, boots. The map from
     * Map.of cannot be changed and holds exactly these four keys. For example defense(8, 12, 10,
     * 2) gives the chestplate 12 and the boots 2.
     */
    private static Map<ArmorItem.Type, Integer> defense(int helmet, int chestplate, int leggings, int boots) {
        return Map.of(
                ArmorItem.Type.HELMET, helmet,
                ArmorItem.Type.CHESTPLATE, chestplate,
                ArmorItem.Type.LEGGINGS, leggings,
                ArmorItem.Type.BOOTS, boots);
    }

    private static Holder<ArmorMaterial> register(String name, Map<ArmorItem.Type, Integer> defense,
                                                  float toughness, float knockbackResistance) {
        // The supplier keeps the arguments and builds the material only when the register runs it.
        // The material gets enchantability 0 and the generic equip sound. Its repair ingredient is
        // Ingredient.EMPTY, which matches no item. Its single layer comes from passing the same
        // name to TacticalGear.id.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                defense,
                0,
                SoundEvents.ARMOR_EQUIP_GENERIC,
                () -> Ingredient.EMPTY,
                List.of(new ArmorMaterial.Layer(TacticalGear.id(name))),
                toughness,
                knockbackResistance));
    }

    private ModArmorMaterials() {}
}
