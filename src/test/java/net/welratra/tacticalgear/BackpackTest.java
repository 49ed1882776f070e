/*
 * Drives backpack items through Host the way a player would: a backpack goes in a hand, using the
 * item opens it, and slot clicks move stacks. The checks show that contents belong to the item
 * stack itself, not to the hand or the open menu. JUnit builds a new instance for each test, so
 * the field initializer gives every test its own Host. The backpack's slots come first in the menu
 * and the 36 player slots follow, so index 21 of a 21-slot backpack is player inventory slot 9.
 */
package net.welratra.tacticalgear;

import static net.welratra.tacticalgear.Play.clickSlot;
import static net.welratra.tacticalgear.Play.screen;
import static net.welratra.tacticalgear.Play.shiftClickSlot;
import static net.welratra.tacticalgear.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.welratra.tacticalgear.client.screen.BackpackScreen;
import net.welratra.tacticalgear.menu.BackpackInventory;

import standin.Host;

class BackpackTest {
    private final Host host = Host.start();

    private void open(InteractionHand hand) {
        // Using the item must consume the action, and one tick runs before callers read the
        // screen.
        assertTrue(host.useItem(hand).consumesAction());
        host.tick();
    }

    @Test
    void backpackStoresItemsThatStayWithTheStack() {
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack("greentacticalbackpack"));
        host.player.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 5));
        host.sync();
        open(InteractionHand.MAIN_HAND);
        assertInstanceOf(BackpackScreen.class, host.minecraft.screen);
        assertEquals("Green Tactical Backpack", host.minecraft.screen.getTitle().getString());
        // 21 backpack slots plus the 36 player inventory and hotbar slots.
        assertEquals(21 + 36, screen(host).getMenu().slots.size());

        // Picks up the five diamonds at menu index 21 (inventory slot 9) and drops them into
        // backpack slot 4.
        clickSlot(host, 21);
        clickSlot(host, 4);
        // Closing and reopening shows the diamonds were written back to the stack, not just held
        // by the open menu.
        host.pressKey(GLFW.GLFW_KEY_ESCAPE);
        open(InteractionHand.MAIN_HAND);
        assertEquals(5, screen(host).getMenu().getSlot(4).getItem().getCount());
        host.pressKey(GLFW.GLFW_KEY_ESCAPE);

        // Moving that same stack to the off hand shows the contents travel with the stack, not
        // with the hand.
        ItemStack moved = host.player.getMainHandItem();
        host.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        host.player.setItemInHand(InteractionHand.OFF_HAND, moved);
        host.sync();
        open(InteractionHand.OFF_HAND);
        assertTrue(screen(host).getMenu().getSlot(4).getItem().is(Items.DIAMOND));

        // Swapping in another backpack while its menu is open closes the screen within one tick,
        // and the hiking backpack then opens with 36 slots.
        host.player.setItemInHand(InteractionHand.OFF_HAND, stack("greenhikingbackpack"));
        host.sync();
        host.tick();
        assertNull(host.minecraft.screen);
        open(InteractionHand.OFF_HAND);
        assertEquals(36 + 36, screen(host).getMenu().slots.size());
    }

    @Test
    void noBackpackGoesInsideABackpack() {
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack("greentacticalbackpack"));
        host.player.getInventory().setItem(9, stack("blackhikingbackpack"));
        host.sync();
        open(InteractionHand.MAIN_HAND);
        // Clicking a carried backpack onto backpack slot 0 is refused: the slot stays empty and
        // the backpack stays on the cursor.
        clickSlot(host, 21);
        clickSlot(host, 0);
        assertFalse(screen(host).getMenu().getSlot(0).hasItem());
        assertTrue(host.player.containerMenu.getCarried().is(Play.item("blackhikingbackpack")));
        // Dropping it back at index 21 and then shift-clicking it is also refused, so it stays in
        // inventory slot 9.
        clickSlot(host, 21);
        shiftClickSlot(host, 21);
        assertTrue(host.player.getInventory().getItem(9).is(Play.item("blackhikingbackpack")));
        // A fresh wrapper over the held stack reads what was stored, which is nothing;
        // canPlaceItem also refuses other bags such as the sports bag.
        BackpackInventory contents = new BackpackInventory(host.player.getMainHandItem(), 21, host.level.registryAccess());
        assertTrue(contents.isEmpty());
        assertFalse(contents.canPlaceItem(0, stack("sportsbag")));
    }

    @Test
    void shiftClickMovesBetweenBackpackAndInventory() {
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack("sportsbag"));
        host.player.getInventory().setItem(9, new ItemStack(Items.COAL, 8));
        host.sync();
        open(InteractionHand.MAIN_HAND);
        // Coal shift-clicked from inventory slot 9 fills backpack slot 0; shift-clicked back, it
        // lands in inventory index 8, the last hotbar slot, not in slot 9.
        shiftClickSlot(host, 21);
        assertTrue(screen(host).getMenu().getSlot(0).getItem().is(Items.COAL));
        shiftClickSlot(host, 0);
        assertTrue(host.player.getInventory().getItem(8).is(Items.COAL));

        // Writing slot 20, the last of the 21 the wrapper is built with, through one wrapper and
        // reading it through a second on the same stack shows that writes reach the stack at once.
        BackpackInventory saved = new BackpackInventory(host.player.getMainHandItem(), 21, host.level.registryAccess());
        saved.setItem(20, new ItemStack(Items.STRING, 3));
        BackpackInventory loaded = new BackpackInventory(host.player.getMainHandItem(), 21, host.level.registryAccess());
        assertEquals(3, loaded.getItem(20).getCount());
        assertTrue(loaded.getItem(0).isEmpty());
    }
}
