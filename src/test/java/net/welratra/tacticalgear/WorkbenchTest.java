/*
 * Tests the gear workbench block from placement to use. The table keeps one armor piece and
 * restyles chestplates by style index, and it switches to an armor crafting screen that crafts
 * recipes and repairs armor for iron. placeTheTable gives each test a new Host and places the
 * table at POS, so its block entity exists before the test body runs. Tests drive changes through
 * slot clicks and button labels, or send payloads straight to the server to check what it refuses.
 */
package net.welratra.tacticalgear;

import static net.welratra.tacticalgear.Play.clickSlot;
import static net.welratra.tacticalgear.Play.item;
import static net.welratra.tacticalgear.Play.press;
import static net.welratra.tacticalgear.Play.screen;
import static net.welratra.tacticalgear.Play.shiftClickSlot;
import static net.welratra.tacticalgear.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.network.PacketDistributor;
import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.welratra.tacticalgear.client.screen.ArmorCraftingScreen;
import net.welratra.tacticalgear.client.screen.GearWorkbenchScreen;
import net.welratra.tacticalgear.crafting.ArmorRecipes;
import net.welratra.tacticalgear.menu.ArmorCraftingMenu;
import net.welratra.tacticalgear.menu.GearWorkbenchMenu;
import net.welratra.tacticalgear.network.ChangeArmorStylePayload;
import net.welratra.tacticalgear.network.RepairArmorPayload;

import standin.Host;

class WorkbenchTest {
    private static final BlockPos POS = new BlockPos(2, 0, 0);
    private Host host;

    @BeforeEach
    void placeTheTable() {
        host = Host.start();
        // Using the table item on POS places it, which leaves the main hand empty, as the first
        // test checks.
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack("sustomizationtable"));
        host.sync();
        host.useItemOn(InteractionHand.MAIN_HAND, POS);
    }

    private GearWorkbenchBlockEntity table() {
        // Unchecked cast that relies on placeTheTable having put the block at POS.
        return (GearWorkbenchBlockEntity) host.level.getBlockEntity(POS);
    }

    private void openTable() {
        // Using the now-empty hand on the table opens it, and the tick runs before the screen is
        // read.
        host.useItemOn(InteractionHand.MAIN_HAND, POS);
        host.tick();
    }

    private static ItemStack damaged(String id, int damage) {
        ItemStack armor = stack(id);
        armor.setDamageValue(damage);
        return armor;
    }

    private List<String> labels() {
        // Labels of the visible widgets in child order, used to read the buttons and the page of
        // style names.
        return host.minecraft.screen.children().stream().filter(widget -> widget.visible)
                .map(widget -> widget.getMessage().getString()).toList();
    }

    @Test
    void tableOpensOnRightClickAndKeepsItsArmor() {
        assertTrue(host.player.getMainHandItem().isEmpty());
        host.player.getInventory().setItem(3, damaged("ak_1strelokfull_chestplate", 10));
        host.sync();
        openTable();
        assertInstanceOf(GearWorkbenchScreen.class, host.minecraft.screen);
        // With no armor in the table, only the crafting-switch button is visible.
        assertEquals(List.of("⚒"), labels());
        assertInstanceOf(GearWorkbenchMenu.class, host.player.containerMenu);

        // The workbench menu has one armor slot, then the 27 main inventory slots, then the hotbar
        // from index 28, so 28 + 3 is hotbar slot 3.
        clickSlot(host, 28 + 3);
        clickSlot(host, GearWorkbenchMenu.ARMOR_SLOT);
        host.pressKey(GLFW.GLFW_KEY_ESCAPE);
        // The armor stays in the table after the screen closes; it is not handed back.
        assertNull(host.minecraft.screen);
        assertTrue(host.player.getInventory().getItem(3).isEmpty());

        openTable();
        assertEquals(item("ak_1strelokfull_chestplate"), ((GearWorkbenchMenu) screen(host).getMenu()).armor().getItem());

        // Saving and then loading into a new block entity must reproduce the stored stack exactly.
        CompoundTag saved = table().saveWithoutMetadata(host.level.registryAccess());
        GearWorkbenchBlockEntity loaded = new GearWorkbenchBlockEntity(POS, table().getBlockState());
        loaded.loadWithComponents(saved, host.level.registryAccess());
        assertTrue(ItemStack.matches(table().getItem(0), loaded.getItem(0)));
    }

    @Test
    void applyRestylesTheChestplateKeepingItsData() {
        ItemStack armor = damaged("ak_1strelokfull_chestplate", 100);
        // The damage and a custom-data key must both survive the restyle.
        CustomData.update(DataComponents.CUSTOM_DATA, armor, tag -> tag.putString("owner", "test"));
        table().setItem(0, armor);
        openTable();
        // Three style names show after three other buttons; each ▼ scrolls one style, so three
        // presses show styles 3 to 5, and ▼ disappears on the last row.
        assertEquals(List.of("AK-1", "AK-2", "M-1"), labels().subList(3, 6));
        press(host, "▼");
        press(host, "▼");
        press(host, "▼");
        assertEquals(List.of("▲", "Apply", "⚒", "M-2", "SVD-AR-1", "SVD-AR-2"), labels());
        // Re-initialising the screen at a new size keeps the scroll position.
        host.minecraft.screen.init(host.minecraft, 640, 360);
        assertEquals(List.of("▲", "Apply", "⚒", "M-2", "SVD-AR-1", "SVD-AR-2"), labels());

        press(host, "SVD-AR-2");
        press(host, "Apply");
        ItemStack restyled = table().getItem(0);
        assertEquals(item("svdartwostrelok_chestplate"), restyled.getItem());
        assertEquals(100, restyled.getDamageValue());
        assertEquals("test", restyled.get(DataComponents.CUSTOM_DATA).copyTag().getString("owner"));
        assertEquals("Style applied: SVD-AR-2", Play.lastMessage(host.player));
        assertEquals(item("svdartwostrelok_chestplate"), ((GearWorkbenchMenu) screen(host).getMenu()).armor().getItem());
    }

    @Test
    void restylingRefusesPiecesThatAreNotCustomizableAndUnknownStyles() {
        table().setItem(0, stack("ak_1strelokfull_helmet"));
        openTable();
        // Payloads sent directly test the server's own checks: a helmet cannot be restyled.
        PacketDistributor.sendToServer(new ChangeArmorStylePayload(POS, 0));
        assertEquals("This armor cannot be customized", Play.lastMessage(host.player));

        table().setItem(0, stack("ak_1strelokfull_chestplate"));
        // Style 6 is past the last of the six styles (indices 0 to 5), so it is refused and the
        // item is unchanged.
        PacketDistributor.sendToServer(new ChangeArmorStylePayload(POS, 6));
        assertEquals("Could not apply this style", Play.lastMessage(host.player));
        assertEquals(item("ak_1strelokfull_chestplate"), table().getItem(0).getItem());
    }

    @Test
    void payloadsForAnotherTableOrOutOfReachAreIgnored() {
        table().setItem(0, stack("ak_1strelokfull_chestplate"));
        openTable();
        // A payload naming another position, and one sent from nine blocks away, change nothing
        // and send no message at all.
        PacketDistributor.sendToServer(new ChangeArmorStylePayload(POS.above(), 5));
        host.player.setPos(POS.getX() + 9, POS.getY(), POS.getZ());
        PacketDistributor.sendToServer(new ChangeArmorStylePayload(POS, 5));
        assertEquals(item("ak_1strelokfull_chestplate"), table().getItem(0).getItem());
        assertTrue(host.player.getMessages().isEmpty());
    }

    @Test
    void switchesBetweenCustomizationAndCrafting() {
        openTable();
        press(host, "⚒");
        assertInstanceOf(ArmorCraftingScreen.class, host.minecraft.screen);
        // The crafting menu carries the table's position.
        assertEquals(POS, ((ArmorCraftingMenu) host.player.containerMenu).pos());
        press(host, "⚙");
        assertInstanceOf(GearWorkbenchScreen.class, host.minecraft.screen);
        assertInstanceOf(GearWorkbenchMenu.class, host.player.containerMenu);
    }

    private void giveIngredientsOfFirstRecipe() {
        // Adds each ingredient of the first recipe at its recipe count.
        ArmorRecipes.getAllRecipes().get(0).getIngredients().forEach(entry -> {
            ItemStack ingredient = entry.getItem();
            ingredient.setCount(entry.getCount());
            host.player.getInventory().add(ingredient);
        });
        host.sync();
    }

    @Test
    void craftsTheSelectedRecipeWhenAffordable() {
        openTable();
        press(host, "⚒");
        String first = stack("svdartwostrelok_helmet").getHoverName().getString();
        // The first recipe's button is found by the hover name of its result.
        press(host, first);
        // Without ingredients, clicking the result slot gives nothing.
        clickSlot(host, ArmorCraftingMenu.RESULT_SLOT);
        assertTrue(host.player.containerMenu.getCarried().isEmpty());

        giveIngredientsOfFirstRecipe();
        // Once the ingredients are present, the client's menu shows the result.
        assertEquals(item("svdartwostrelok_helmet"), host.clientPlayer.containerMenu.getSlot(ArmorCraftingMenu.RESULT_SLOT).getItem().getItem());
        shiftClickSlot(host, ArmorCraftingMenu.RESULT_SLOT);
        List<ItemStack> inventory = host.player.getInventory().items;
        // Shift-clicking crafts exactly one helmet and uses up every ingredient, so nothing else
        // is left in the inventory.
        assertEquals(1, inventory.stream().filter(stack -> stack.is(item("svdartwostrelok_helmet"))).count());
        assertTrue(inventory.stream().allMatch(stack -> stack.isEmpty() || stack.is(item("svdartwostrelok_helmet"))));

        giveIngredientsOfFirstRecipe();
        // A plain click puts the result on the cursor and also leaves no diamonds in the
        // inventory.
        clickSlot(host, ArmorCraftingMenu.RESULT_SLOT);
        assertEquals(item("svdartwostrelok_helmet"), host.player.containerMenu.getCarried().getItem());
        assertEquals(0, host.player.getInventory().items.stream().filter(stack -> stack.is(Items.DIAMOND)).count());
    }

    private String firstRecipeButton() {
        // Recipe buttons are told apart from other widgets by their class's simple name.
        return host.minecraft.screen.children().stream().filter(widget -> widget.getClass().getSimpleName().equals("RecipeButton"))
                .map(AbstractWidget::getMessage).findFirst().orElseThrow().getString();
    }

    @Test
    void recipeRowPagesWithArrowsWheelAndKeys() {
        openTable();
        press(host, "⚒");
        String first = ArmorRecipes.getAllRecipes().get(0).getResult().getHoverName().getString();
        String second = ArmorRecipes.getAllRecipes().get(1).getResult().getHoverName().getString();
        assertEquals(first, firstRecipeButton());
        // The row pages one recipe at a time: > and the right arrow go forward, while a scroll of
        // -1 over the row and the left arrow go back.
        press(host, ">");
        assertEquals(second, firstRecipeButton());
        ArmorCraftingScreen screen = (ArmorCraftingScreen) host.minecraft.screen;
        screen.mouseScrolled(screen.getGuiLeft() + 50, screen.getGuiTop() + 25, 0, -1);
        assertEquals(first, firstRecipeButton());
        host.pressKey(GLFW.GLFW_KEY_RIGHT);
        assertEquals(second, firstRecipeButton());
        host.pressKey(GLFW.GLFW_KEY_LEFT);
        assertEquals(first, firstRecipeButton());
    }

    @Test
    void repairsForIronAtItsCost() {
        // Damage 320 costs three iron, shown as x3, so two ingots are not enough and pressing
        // Repair changes nothing.
        table().setItem(0, damaged("ak_1strelokfull_chestplate", 320));
        host.player.getInventory().setItem(5, new ItemStack(Items.IRON_INGOT, 2));
        host.sync();
        openTable();
        press(host, "⚒");
        ArmorCraftingScreen screen = (ArmorCraftingScreen) host.minecraft.screen;
        assertTrue(host.minecraft.render(0, 0).drawn().stream().anyMatch(drawn -> drawn.what().equals("x3")));

        press(host, "Repair");
        assertEquals(320, table().getItem(0).getDamageValue());
        assertEquals(2, host.player.getInventory().getItem(5).getCount());

        // With four ingots across two slots, the repair takes three, leaves one, restores full
        // durability and keeps the same screen open.
        host.player.getInventory().setItem(6, new ItemStack(Items.IRON_INGOT, 2));
        host.sync();
        host.minecraft.render(0, 0);
        press(host, "Repair");
        assertEquals(0, table().getItem(0).getDamageValue());
        assertEquals(1, host.player.getInventory().items.stream().mapToInt(ItemStack::getCount).sum());
        assertEquals(screen, host.minecraft.screen);
    }

    @Test
    void repairCostGrowsWithDamageAndEnchantmentsAndCurses() {
        table().setItem(0, damaged("ak_1strelokfull_chestplate", 64));
        openTable();
        press(host, "⚒");
        ArmorCraftingMenu menu = (ArmorCraftingMenu) host.player.containerMenu;
        // The menu reads the table's stack live, so edits show without reopening: damage 64 costs
        // 1 and 640 costs 5.
        assertEquals(1, menu.getRepairCost());
        table().getItem(0).setDamageValue(640);
        assertEquals(5, menu.getRepairCost());
        var enchantments = host.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        table().getItem(0).enchant(enchantments.getOrThrow(Enchantments.PROTECTION), 1);
        assertEquals(6, menu.getRepairCost());
        table().getItem(0).enchant(enchantments.getOrThrow(Enchantments.BINDING_CURSE), 1);
        assertEquals(9, menu.getRepairCost());
        table().getItem(0).setDamageValue(0);
        assertEquals(0, menu.getRepairCost());
    }

    @Test
    void tableAndItsItemDrawThroughGeckoLib() {
        RenderType textured = RenderType.entityTranslucent(TacticalGear.id("textures/block/tactical_workbench_texture.png"));
        // The block and its item both draw with a single translucent entity render type for the
        // workbench texture.
        assertEquals(List.of(textured), host.renderLevel().renderTypes());
        assertEquals(List.of(textured), host.renderItem(stack("sustomizationtable")).renderTypes());
    }

    @Test
    void recipesAreFoundByResultIdWithOrWithoutNamespace() {
        // Lookups accept the bare path or the namespaced id, and an unknown id gives null.
        assertEquals(item("nvgmodule"), ArmorRecipes.findRecipeByResult("nvgmodule").getResult().getItem());
        assertEquals(item("nvgmodule"), ArmorRecipes.findRecipeByResult(TacticalGear.MOD_ID + ":nvgmodule").getResult().getItem());
        assertNull(ArmorRecipes.findRecipeByResult("no_such_item"));
        assertEquals(12, ArmorRecipes.findRecipeByResult("krechetset_helmet").getIngredients().get(2).getCount());
        assertEquals(24, ArmorRecipes.findRecipeByResult("krechetset_chestplate").getIngredients().get(2).getCount());
        assertEquals(118, ArmorRecipes.getAllRecipes().size());
    }

    @Test
    void shiftClickRoutesModArmorToTheTableAndOtherItemsAcrossTheInventory() {
        host.player.getInventory().setItem(0, damaged("ak_1strelokfull_chestplate", 1));
        host.player.getInventory().setItem(1, new ItemStack(Items.DIAMOND));
        host.player.getInventory().setItem(2, new ItemStack(Items.IRON_INGOT));
        host.sync();
        openTable();
        // Mod armor shift-clicked from hotbar slot 0 goes into the table, while the diamond at
        // index 29 moves from the hotbar to main slot 9.
        shiftClickSlot(host, 28);
        assertEquals(item("ak_1strelokfull_chestplate"), table().getItem(0).getItem());
        shiftClickSlot(host, 29);
        assertTrue(host.player.getInventory().getItem(9).is(Items.DIAMOND));
        // Shift-clicking the table slot empties it; the chestplate ends up in hotbar slot 8.
        shiftClickSlot(host, GearWorkbenchMenu.ARMOR_SLOT);
        assertTrue(table().isEmpty());

        press(host, "⚒");
        // The crafting menu has two slots of its own before the 27 main slots, so 2 + 27 + 2 is
        // hotbar slot 2; the iron goes to main slot 10 because slot 9 holds the diamond.
        shiftClickSlot(host, 2 + 27 + 2);
        assertTrue(host.player.getInventory().getItem(10).is(Items.IRON_INGOT));
        assertTrue(host.player.getInventory().getItem(8).is(item("ak_1strelokfull_chestplate")));
        // 2 + 27 + 8 is hotbar slot 8, and shift-clicking the chestplate there sends it back to
        // the table.
        shiftClickSlot(host, 2 + 27 + 8);
        assertEquals(item("ak_1strelokfull_chestplate"), table().getItem(0).getItem());
    }
}
