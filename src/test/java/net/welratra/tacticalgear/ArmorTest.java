/*
 * Checks, through the mod's registered items, that armor pieces carry the right tooltip lines,
 * durability, defence and material, that ArmorStyles finds customizable pieces and their styles,
 * and that worn armor reaches the player renderer. Play.item and Play.stack take an item id
 * string, and each test works on a Host started for it.
 */
package net.welratra.tacticalgear;

import static net.welratra.tacticalgear.Play.item;
import static net.welratra.tacticalgear.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.welratra.tacticalgear.armor.ArmorStyles;
import net.welratra.tacticalgear.registry.ArmorCatalog;
import net.welratra.tacticalgear.registry.ModArmorMaterials;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import standin.Host;

class ArmorTest {
    /**
     * JUnit makes a new test instance per method by default, so each test starts its own host.
     */
    private final Host host = Host.start();

    private static List<String> tooltip(String id) {
        // Uses the empty tooltip context, no player and the normal flag, and keeps only the text
        // of each line, so the first entry is the item's name.
        return stack(id).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void piecesShowTheirSlotTextAndHaveTheirSetsDurabilityAndDefence() {
        // The helmet shows two lines: its name, then its slot text.
        assertEquals(List.of("AK-1 Strelok Helmet", "KZ-2 / Gas Mask / NVG"), tooltip("ak_1strelokfull_helmet"));
        assertEquals("- Olive", tooltip("bootstwto_item_boots").get(1));
        // A single line means the leggings add nothing beyond their name.
        assertEquals(1, tooltip("kzoneakonestrelok_leggings").size());

        assertEquals(440, stack("ak_1strelokfull_helmet").getMaxDamage());
        assertEquals(320, stack("kzoneakonestrelok_chestplate").getMaxDamage());
        assertEquals(195, stack("bootstwto_item_boots").getMaxDamage());

        ArmorItem chestplate = (ArmorItem) item("ak_1strelokfull_chestplate");
        assertEquals(10, chestplate.getDefense());
        assertEquals(2.0F, chestplate.getToughness());
        assertEquals(2.0F, chestplate.getKnockbackResistance());
        assertEquals(0.2F, ((ArmorItem) item("bootsone_item_boots")).getToughness());
    }

    @Test
    void eachCatalogEntryGetsItsFamilyAndClassMaterial() {
        // assertSame on the unwrapped values: each item's material holder must point to the very
        // material registered for its family and class, not an equal copy.
        assertSame(ModArmorMaterials.KBS_STRELOK_KZ1.value(), ((ArmorItem) item("kzoneakonestrelok_helmet")).getMaterial().value());
        assertSame(ModArmorMaterials.MARINE_KZ2.value(), ((ArmorItem) item("aktwomorpeh_chestplate")).getMaterial().value());
        assertSame(ModArmorMaterials.EXOSKELETON.value(), ((ArmorItem) item("heavyexoskeleton_chestplate")).getMaterial().value());
        assertSame(ModArmorMaterials.KBS_STRELOK_KZ2.value(), ((ArmorItem) item("blackspec_one_helmet")).getMaterial().value());
        assertSame(ModArmorMaterials.BOOTS_HAKKI.value(), ((ArmorItem) item("bootstwto_item_boots")).getMaterial().value());
        assertSame(ModArmorMaterials.BOOTS_BLACK.value(), ((ArmorItem) item("bootsone_item_boots")).getMaterial().value());
    }

    @Test
    void onlyChestplatesOrExoskeletonPiecesAreCustomizable() {
        // Helmets and leggings count as customizable only in the exoskeleton set; the
        // blackspec_one chestplate does not, and a non-armor item gives false without error.
        assertTrue(ArmorStyles.isCustomizable(stack("ak_1strelokfull_chestplate")));
        assertFalse(ArmorStyles.isCustomizable(stack("ak_1strelokfull_helmet")));
        assertFalse(ArmorStyles.isCustomizable(stack("ak_1strelokfull_leggings")));
        assertTrue(ArmorStyles.isCustomizable(stack("heavyexoskeleton_helmet")));
        assertTrue(ArmorStyles.isCustomizable(stack("heavyexoskeletone_leggings")));
        assertFalse(ArmorStyles.isCustomizable(stack("blackspec_one_chestplate")));
        assertFalse(ArmorStyles.isCustomizable(new ItemStack(net.minecraft.world.item.Items.DIAMOND)));
    }

    @Test
    void stylesRunInStyleOrderAndKnowTheWornOne() {
        List<String> strelokKz1 = ArmorStyles.stylesOf(stack("kzoneakonestrelok_chestplate")).stream().map(ArmorStyles::label).toList();
        // Labels come back in the catalog's style order, six for this set.
        assertEquals(List.of("AK-1", "AK-2", "SVD-AR-1", "SVD-AR-2", "M-1", "M-2"), strelokKz1);
        assertEquals(List.of("Standard Exoskeleton", "Light Exoskeleton"),
                ArmorStyles.stylesOf(stack("heavyexoskeletone_chestplate")).stream().map(ArmorStyles::label).toList());
        // The light exoskeleton is style 1 of its two; a piece with no styles reports -1.
        assertEquals(1, ArmorStyles.indexOf(stack("heavyexoskeletone_chestplate")));
        assertEquals(-1, ArmorStyles.indexOf(stack("blackspec_one_chestplate")));
        // withStyle swaps to the same slot of the chosen style's set: style 0 turns the light
        // helmet into the standard one, while index 2 is past the two styles, so the result is
        // empty.
        assertEquals(item("heavyexoskeleton_helmet"), ArmorStyles.withStyle(stack("heavyexoskeletone_helmet"), 0).getItem());
        assertTrue(ArmorStyles.withStyle(stack("heavyexoskeletone_helmet"), 2).isEmpty());
        // A set with no listed label gets a numbered one counting from one, so the 6 given here
        // comes out as Style 7.
        ArmorCatalog.SetDef unlisted = new ArmorCatalog.SetDef("x", ArmorCatalog.Family.MARINE, ArmorCatalog.ArmorClass.KZ1, 6,
                "", "", 20, List.of(), "", "", "");
        assertEquals("Style 7", ArmorStyles.label(unlisted));
    }

    @Test
    void wornArmourDrawsThroughGeckoLibAndCombatBootsThroughTheirLayer() {
        // Equips on the server player, then sync carries the slots over to the client player that
        // is rendered.
        host.player.setItemSlot(EquipmentSlot.CHEST, stack("ak_1strelokfull_chestplate"));
        host.player.setItemSlot(EquipmentSlot.FEET, stack("bootstwto_item_boots"));
        host.sync();
        List<RenderType> drawn = host.renderPlayer().renderTypes();
        // The chestplate draws translucent from its GeckoLib texture, the boots through the armor
        // cutout type with a layer texture.
        assertTrue(drawn.contains(RenderType.entityTranslucent(TacticalGear.id("textures/item/base_armor_emr_full.png"))));
        assertTrue(drawn.contains(RenderType.armorCutoutNoCull(TacticalGear.id("textures/models/armor/boots_hakki__layer_1.png"))));

        ItemStack boots = host.clientPlayer.getItemBySlot(EquipmentSlot.FEET);
        HumanoidModel<?> original = host.playerRenderer.getModel();
        // The boots supply their own humanoid model, distinct from the player's and not a GeckoLib
        // renderer.
        HumanoidModel<?> bootsModel = IClientItemExtensions.of(boots).getHumanoidArmorModel(host.clientPlayer, boots, EquipmentSlot.FEET, original);
        assertNotSame(original, bootsModel);
        assertFalse(bootsModel instanceof GeoArmorRenderer<?>);
        GeoArmorRenderer<?> chest = (GeoArmorRenderer<?>) IClientItemExtensions.of(stack("ak_1strelokfull_chestplate"))
                .getHumanoidArmorModel(host.clientPlayer, stack("ak_1strelokfull_chestplate"), EquipmentSlot.CHEST, original);
        assertInstanceOf(GeoArmorRenderer.class, chest);
        // Asking for the chest model also records the slot on the GeckoLib renderer.
        assertEquals(EquipmentSlot.CHEST, chest.getCurrentSlot());
    }
}
