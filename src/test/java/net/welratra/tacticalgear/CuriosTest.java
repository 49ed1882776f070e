/*
 * Checks the mod's curio gear end to end: which Curios slot each item goes to, how bandages store
 * and show a dye colour, what the glasses do to endermen, and how curios and armor change what the
 * player renderer draws. takeOffCurios empties every Curios slot so that each loop iteration
 * starts from a bare player. Rendering checks call Host.renderPlayer and compare the recorded
 * render types, colours and vertex counts against the armor render type built for a texture.
 */
package net.welratra.tacticalgear;

import static net.welratra.tacticalgear.Play.lastMessage;
import static net.welratra.tacticalgear.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FastColor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.welratra.tacticalgear.client.model.Modelbandage;
import net.welratra.tacticalgear.item.CurioBandageItem;
import net.welratra.tacticalgear.registry.ModItems;

import top.theillusivec4.curios.api.CuriosApi;
import standin.Host;

class CuriosTest {
    private final Host host = Host.start();

    private void takeOffCurios() {
        // Clears every slot's list in place, so nothing is dropped or returned, then syncs so
        // later checks see the empty state.
        CuriosApi.getCuriosInventory(host.player).orElseThrow().getCurios().values().forEach(List::clear);
        host.sync();
    }

    private static RenderType texture(String path) {
        // Builds the cutout, no-cull armor render type for a texture under textures/entities/, so
        // recorded draws can be matched by equality.
        return RenderType.armorCutoutNoCull(TacticalGear.id("textures/entities/" + path));
    }

    /** Gives the blank bandage model an arm box, so its tint reaches the vertices. */
    private static void bandageModelWithGeometry() {
        // LOWEST priority makes this listener run after the mod's other listeners on the same bus,
        // so its definition for the layer location is registered last.
        ModList.get().getModContainerById(TacticalGear.MOD_ID).orElseThrow().getEventBus().addListener(EventPriority.LOWEST,
                EntityRenderersEvent.RegisterLayerDefinitions.class, event -> event.registerLayerDefinition(Modelbandage.LAYER_LOCATION, () -> {
                    MeshDefinition mesh = new MeshDefinition();
                    // A single 4x4x4 box on armorLeftArm, laid out on a 64x64 texture, is enough
                    // geometry for vertices to be recorded.
                    mesh.getRoot().addOrReplaceChild("armorLeftArm",
                            CubeListBuilder.create().addBox(0, 0, 0, 4, 4, 4, CubeDeformation.NONE), PartPose.ZERO);
                    return LayerDefinition.create(mesh, 64, 64);
                }));
        // Reloading resources fires layer registration again, so the added listener takes effect.
        ModLoader.reloadResources();
    }

    @Test
    void dyeingABandageSetsItsColourTooltipAndTint() {
        BlockPos ground = new BlockPos(1, 0, 0);
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack("bandage"));
        host.sync();
        // Using an undyed bandage with nothing in the off hand leaves it white and sends no
        // message.
        host.useItemOn(InteractionHand.MAIN_HAND, ground);
        assertEquals(0xFFFFFF, CurioBandageItem.getColor(host.player.getMainHandItem()));
        assertTrue(host.player.getMessages().isEmpty());

        // Two red dyes in the off hand: dyeing uses one, which leaves a count of 1.
        host.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.RED_DYE, 2));
        host.sync();
        host.useItemOn(InteractionHand.MAIN_HAND, ground);
        ItemStack bandage = host.player.getMainHandItem();
        // The colour is stored as 0xB02E26, and the tooltip prints it as uppercase hex after a #.
        assertEquals(0xB02E26, CurioBandageItem.getColor(bandage));
        assertEquals(1, host.player.getOffhandItem().getCount());
        assertEquals("Bandage dyed!", lastMessage(host.player));
        assertTrue(bandage.getTooltipLines(Item.TooltipContext.EMPTY, host.player, TooltipFlag.NORMAL).stream()
                .map(Component::getString).anyMatch("Color: #B02E26"::equals));

        bandageModelWithGeometry();
        host.equipCurio(bandage.copy());
        List<Integer> colors = host.renderPlayer().colors(texture("white_bandage_texture.png"));
        assertFalse(colors.isEmpty());
        // Vertex colours are packed ARGB with full alpha, and each channel is the dye byte over
        // 255 (0xB0 gives 176/255), so every recorded colour must equal this single value.
        int tint = FastColor.ARGB32.colorFromFloat(1.0F, 0xB0 / 255.0F, 0x2E / 255.0F, 0x26 / 255.0F);
        assertTrue(colors.stream().allMatch(color -> color == tint));
    }

    @Test
    void bandageColourDefaultsToWhiteAndDyeingKeepsOtherData() {
        ItemStack bandage = stack("bandagevp");
        // A fresh stack has no colour data, so getColor falls back to white 0xFFFFFF.
        assertEquals(0xFFFFFF, CurioBandageItem.getColor(bandage));
        // An unrelated custom-data key is written first; setting the colour twice must overwrite
        // only the colour and leave owner in place.
        CustomData.update(DataComponents.CUSTOM_DATA, bandage, tag -> tag.putString("owner", "test"));
        CurioBandageItem.setColor(bandage, 0x123456);
        CurioBandageItem.setColor(bandage, 0x00FF00);
        assertEquals(0x00FF00, CurioBandageItem.getColor(bandage));
        assertEquals("test", bandage.get(DataComponents.CUSTOM_DATA).copyTag().getString("owner"));
    }

    @Test
    void tacticalGlassesKeepEndermenCalm() {
        EnderMan enderMan = new EnderMan(host.level);
        // With no glasses, and even with a balaclava on, the enderman still counts the player as
        // looking at it.
        assertTrue(enderMan.isLookingAtMe(host.player));
        host.equipCurio(stack("blackbalaclava"));
        assertTrue(enderMan.isLookingAtMe(host.player));
        // Each glasses variant goes in the head slot and on its own makes isLookingAtMe false;
        // curios are cleared between variants so only one is worn.
        for (String glasses : List.of("tacticalglasses", "tacticalglasseswithoutrim", "tacticalglassesyellow", "tacticalglasseswithoutrimred")) {
            takeOffCurios();
            assertEquals("head", host.equipCurio(stack(glasses)));
            assertFalse(enderMan.isLookingAtMe(host.player));
        }
    }

    @Test
    void eachCurioSlotTakesItsKindOfGear() {
        // Maps item ids to the slot name equipCurio reports; the third argument names the failing
        // id in the assertion message.
        Map<String, String> slotOf = Map.of("greentacticalbackpack", "back", "sportsbag", "back", "rps_smiersh", "belt",
                "vidra", "belt", "uniformtigr", "body", "mhalataks", "body", "glovesblack", "hands", "tacticalglasses", "head",
                "greenarafatka", "necklace", "bandagevp", "bracelet");
        slotOf.forEach((id, slot) -> {
            takeOffCurios();
            assertEquals(slot, host.equipCurio(stack(id)), id);
        });
        takeOffCurios();
        // A vanilla item and a mod helmet that is armor fit no curio slot, so equipCurio returns
        // null.
        assertNull(host.equipCurio(new ItemStack(Items.DIAMOND)));
        assertNull(host.equipCurio(stack("ak_1strelokfull_helmet")));
    }

    @Test
    void everyCurioDrawsOnThePlayerThroughItsRenderer() {
        // System.err is captured for the loop so that any text logged while equipping or rendering
        // fails the test; finally restores it even when an assertion throws.
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setErr(new PrintStream(errors));
        try {
            // Every registered curio must fit some slot and draw at least one render type.
            for (var curio : ModItems.curioItems()) {
                takeOffCurios();
                assertNotNull(host.equipCurio(new ItemStack(curio.get())), curio.getId().toString());
                assertFalse(host.renderPlayer().renderTypes().isEmpty());
            }
        } finally {
            System.setErr(err);
        }
        assertEquals("", errors.toString());

        // These items carry real geometry, so their own texture must receive vertices, not only a
        // render type.
        Map<String, String> withGeometry = Map.of("tarkovtree", "chest_rig_tree.png", "rps_smiersh", "rps_smiersh.png",
                "tacticalglasseswithoutrim", "tactical_glasses_without_rim.png",
                "tacticalglasseswithoutrimred", "tactical_glasses_without_rim_red.png");
        withGeometry.forEach((id, texture) -> {
            takeOffCurios();
            host.equipCurio(stack(id));
            assertTrue(host.renderPlayer().vertexCount(texture(texture)) > 0, id);
        });
    }

    private PlayerModel<?> drawnModel() {
        // Renders once so the model's part visibility reflects the current equipment, then returns
        // the renderer's model.
        host.renderPlayer();
        return host.playerRenderer.getModel();
    }

    @Test
    void skinLayersHideUnderTheModsGear() {
        PlayerModel<?> model = drawnModel();
        // With nothing worn all skin layers show; hiding the jacket in the skin options hides only
        // the jacket, not the sleeves.
        assertTrue(model.hat.visible && model.jacket.visible && model.leftPants.visible);
        host.clientPlayer.setModelPartShown(PlayerModelPart.JACKET, false);
        model = drawnModel();
        assertFalse(model.jacket.visible);
        assertTrue(model.leftSleeve.visible);
        host.clientPlayer.setModelPartShown(PlayerModelPart.JACKET, true);

        // A mod helmet hides the hat layer, while a non-armor item in the chest slot hides
        // nothing.
        host.player.setItemSlot(EquipmentSlot.HEAD, stack("ak_1strelokfull_helmet"));
        host.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND));
        host.sync();
        model = drawnModel();
        assertFalse(model.hat.visible);
        assertTrue(model.jacket.visible && model.leftSleeve.visible);

        host.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        // The mod chestplate hides the jacket and both sleeves, the leggings hide both pants
        // layers, and with the head slot empty the hat shows again.
        host.player.setItemSlot(EquipmentSlot.CHEST, stack("ak_1strelokfull_chestplate"));
        host.player.setItemSlot(EquipmentSlot.LEGS, stack("ak_1strelokfull_leggings"));
        host.sync();
        model = drawnModel();
        assertTrue(model.hat.visible);
        assertFalse(model.jacket.visible || model.leftSleeve.visible || model.rightSleeve.visible);
        assertFalse(model.leftPants.visible || model.rightPants.visible);

        host.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        host.player.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
        // Curios hide layers as well: these two together hide the hat, jacket and pants.
        host.equipCurio(stack("uniformemr"));
        host.equipCurio(stack("whitearafatka"));
        model = drawnModel();
        assertFalse(model.hat.visible || model.jacket.visible || model.rightPants.visible);

        // Removing the curios brings every layer back, so visibility is worked out again on each
        // render rather than staying off.
        takeOffCurios();
        model = drawnModel();
        assertTrue(model.hat.visible && model.jacket.visible && model.rightPants.visible);
    }
}
