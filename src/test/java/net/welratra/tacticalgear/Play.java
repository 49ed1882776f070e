/*
 * Static helpers shared by the tests: they look up mod items by id and turn slot indices and
 * button labels into mouse clicks at screen coordinates. Clicks go straight to the open screen's
 * mouseClicked, so they follow the same path as real input.
 */
package net.welratra.tacticalgear;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import standin.Host;

/** What a player does with the mouse and keys in the stand-in host, and the mod's items by id. */
final class Play {
    static Item item(String id) {
        // Ids are resolved under the mod's namespace only, so vanilla items need Items or a full
        // id.
        return BuiltInRegistries.ITEM.get(TacticalGear.id(id));
    }

    static ItemStack stack(String id) {
        return new ItemStack(item(id));
    }

    static AbstractContainerScreen<?> screen(Host host) {
        // Plain cast of the open screen: a non-container screen throws ClassCastException, while
        // null passes through and fails later.
        return (AbstractContainerScreen<?>) host.minecraft.screen;
    }

    static void clickSlot(Host host, int index) {
        AbstractContainerScreen<?> screen = screen(host);
        Slot slot = screen.getMenu().getSlot(index);
        // Slot x and y are relative to the GUI's top-left corner and a slot is 16 pixels wide, so
        // adding 8 clicks mid-slot; button 0 is the left button.
        screen.mouseClicked(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8, 0);
    }

    static void shiftClickSlot(Host host, int index) {
        // Shift is held only for this one click, so the screen reads it as a quick-move, and is
        // then released.
        host.pressKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        clickSlot(host, index);
        host.releaseKey(GLFW.GLFW_KEY_LEFT_SHIFT);
    }

    /** Clicks the visible widget with this label. */
    static void press(Host host, String label) {
        // Only visible widgets count and the first match wins; the click lands one pixel inside
        // the widget's top-left corner.
        AbstractWidget widget = host.minecraft.screen.children().stream()
                .filter(child -> child.visible && child.getMessage().getString().equals(label))
                .findFirst().orElseThrow(() -> new AssertionError("No button " + label));
        host.minecraft.screen.mouseClicked(widget.getX() + 1, widget.getY() + 1, 0);
    }

    static String lastMessage(Player player) {
        var messages = player.getMessages();
        // Null when no message has been sent.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).text().getString();
    }

    private Play() {
    }
}
