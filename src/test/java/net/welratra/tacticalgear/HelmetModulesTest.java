/*
 * Exercises helmet modules: the multitool that opens a module menu, the NVG and gas-mask modules
 * stored on a helmet, the item variant picked for each combination, the N key toggle, and the
 * effects and HUD overlay that follow. Fitting or removing a module swaps the helmet for another
 * item, so tests tell the state by item id: svdartwostrelok has no modules, ak_2_strelokfull NVG
 * only, svdaronestrelok a gas mask only, and ak_1strelokfull both. HelmetModules.state reports
 * NVG, gas mask and whether the NVG is active. toggleNvg and withModules return stacks that the
 * tests then put on.
 */
package net.welratra.tacticalgear;

import static net.welratra.tacticalgear.Play.clickSlot;
import static net.welratra.tacticalgear.Play.item;
import static net.welratra.tacticalgear.Play.lastMessage;
import static net.welratra.tacticalgear.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.welratra.tacticalgear.armor.HelmetModules;
import net.welratra.tacticalgear.client.screen.HelmetModulesScreen;
import net.welratra.tacticalgear.events.HelmetModuleEffects;
import net.welratra.tacticalgear.menu.HelmetModulesMenu;

import standin.Host;

class HelmetModulesTest {
    /**
     * The overlay texture's id as a string, compared with what the GUI recorded as drawn.
     */
    private static final String OVERLAY = TacticalGear.id("textures/screens/nvg_overlay.png").toString();
    private final Host host = Host.start();

    private void wear(ItemStack helmet) {
        host.player.setItemSlot(EquipmentSlot.HEAD, helmet);
        host.sync();
    }

    private ItemStack helmet() {
        return host.player.getItemBySlot(EquipmentSlot.HEAD);
    }

    private void useMultitool() {
        // Puts a fresh multitool in the main hand and uses it; callers check the resulting message
        // or screen rather than the use result.
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack("helmet_multitool"));
        host.sync();
        host.useItem(InteractionHand.MAIN_HAND);
    }

    private static ItemStack withNvg(String helmet) {
        // The flags ask for NVG without a gas mask, so this gives the NVG-only variant with the
        // nvgmodule stack stored in it.
        return HelmetModules.withModules(stack(helmet), true, false, stack("nvgmodule"), ItemStack.EMPTY, null);
    }

    @Test
    void multitoolOpensTheModuleMenuOrSaysWhyNot() {
        useMultitool();
        // Refusals come in this order: no helmet, a helmet without module support, then a helmet
        // with built-in modules.
        assertEquals("You are not wearing a helmet", lastMessage(host.player));
        wear(stack("tarkovone_helmet"));
        useMultitool();
        assertEquals("This helmet does not support modules", lastMessage(host.player));
        wear(stack("heavyexoskeleton_helmet"));
        useMultitool();
        assertEquals("This helmet already has integrated modules", lastMessage(host.player));
        assertNull(host.minecraft.screen);
        // Every refusal is an overlay message, and none opens a screen.
        assertTrue(host.player.getMessages().stream().allMatch(message -> message.overlay()));

        wear(stack("svdartwostrelok_helmet"));
        useMultitool();
        assertInstanceOf(HelmetModulesScreen.class, host.minecraft.screen);
        assertInstanceOf(HelmetModulesMenu.class, host.player.containerMenu);
    }

    @Test
    void fittingAndRemovingModulesChangesTheHelmetVariant() {
        wear(stack("svdartwostrelok_helmet"));
        host.player.getInventory().setItem(9, stack("nvgmodule"));
        host.player.getInventory().setItem(10, stack("gasmaskmodule"));
        useMultitool();
        // Index 2 is inventory slot 9, so the module menu has two module slots before the
        // player's; fitting the NVG and closing turns the bare helmet into the NVG variant with
        // the module stored.
        clickSlot(host, 2);
        clickSlot(host, HelmetModulesMenu.NVG_SLOT);
        host.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(item("ak_2_strelokfull_helmet"), helmet().getItem());
        assertEquals(item("nvgmodule"), HelmetModules.nvgModule(helmet(), host.level.registryAccess()).getItem());

        useMultitool();
        // Index 3 is inventory slot 10; fitting the gas mask moves the helmet to the both-modules
        // variant.
        clickSlot(host, 3);
        clickSlot(host, HelmetModulesMenu.GAS_MASK_SLOT);
        host.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(item("ak_1strelokfull_helmet"), helmet().getItem());

        useMultitool();
        // Taking the NVG back out returns it to inventory slot 9 and leaves the gas-mask-only
        // variant, on both the server and the client player.
        clickSlot(host, HelmetModulesMenu.NVG_SLOT);
        clickSlot(host, 2);
        host.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(item("svdaronestrelok_helmet"), helmet().getItem());
        assertEquals(item("nvgmodule"), host.player.getInventory().getItem(9).getItem());
        assertEquals(item("svdaronestrelok_helmet"), host.clientPlayer.getItemBySlot(EquipmentSlot.HEAD).getItem());
    }

    @Test
    void helmetTakenOffGivesBackOnlyTheModulesPlaced() {
        wear(stack("svdartwostrelok_helmet"));
        host.player.getInventory().setItem(9, stack("nvgmodule"));
        useMultitool();
        clickSlot(host, 2);
        clickSlot(host, HelmetModulesMenu.NVG_SLOT);
        // Removing the helmet with the menu open closes the screen and gives back the module
        // placed this session, once, so exactly one NVG module ends up in the inventory.
        host.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        host.tick();
        assertNull(host.minecraft.screen);
        assertEquals(1, host.player.getInventory().items.stream().filter(stack -> stack.is(item("nvgmodule"))).count());

        wear(withNvg("svdartwostrelok_helmet"));
        useMultitool();
        // This helmet already held its NVG before the menu opened, so removing it gives nothing
        // back and the count stays at the one from before.
        host.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        host.tick();
        assertEquals(1, host.player.getInventory().items.stream().filter(stack -> stack.is(item("nvgmodule"))).count());
    }

    @Test
    void nvgKeyTogglesTheNvgOrSaysThereIsNone() {
        wear(stack("svdartwostrelok_helmet"));
        // With no module fitted, N only sends a message.
        host.pressKey(GLFW.GLFW_KEY_N);
        host.tick();
        assertEquals("No NVG module installed", lastMessage(host.player));

        wear(withNvg("svdartwostrelok_helmet"));
        // Two presses before one tick count as a single toggle: the NVG ends up on, and only one
        // lever click is recorded, at pitch 1.2.
        host.pressKey(GLFW.GLFW_KEY_N);
        host.pressKey(GLFW.GLFW_KEY_N);
        host.tick();
        assertTrue(HelmetModules.state(helmet()).active());
        assertEquals("NVG on", lastMessage(host.player));
        assertEquals(SoundEvents.LEVER_CLICK, host.level.playedSounds().get(0).sound());
        assertEquals(1.2F, host.level.playedSounds().get(0).pitch());

        // Switching off plays the second recorded sound, at the lower pitch of 0.8.
        host.pressKey(GLFW.GLFW_KEY_N);
        host.tick();
        assertFalse(HelmetModules.state(helmet()).active());
        assertEquals("NVG off", lastMessage(host.player));
        assertEquals(0.8F, host.level.playedSounds().get(1).pitch());
    }

    @Test
    void activeNvgKeepsNightVisionAndGasMaskClearsPoisons() {
        // An already active NVG helmet grants night vision on the next tick with isVisible false,
        // and switching it off removes that effect.
        wear(HelmetModules.toggleNvg(withNvg("svdartwostrelok_helmet")));
        host.tick();
        MobEffectInstance nightVision = host.player.getEffect(MobEffects.NIGHT_VISION);
        assertFalse(nightVision.isVisible());
        host.pressKey(GLFW.GLFW_KEY_N);
        host.tick();
        assertFalse(host.player.hasEffect(MobEffects.NIGHT_VISION));

        // Night vision from another source survives a tick with the NVG off, so only the module's
        // own effect is removed.
        host.player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 3600));
        host.tick();
        assertTrue(host.player.hasEffect(MobEffects.NIGHT_VISION));

        // The gas-mask variant clears poison, nausea (CONFUSION) and blindness within one tick.
        wear(stack("svdaronestrelok_helmet"));
        for (var effect : List.of(MobEffects.POISON, MobEffects.CONFUSION, MobEffects.BLINDNESS)) {
            host.player.addEffect(new MobEffectInstance(effect, 200));
        }
        host.tick();
        assertFalse(host.player.hasEffect(MobEffects.POISON) || host.player.hasEffect(MobEffects.CONFUSION)
                || host.player.hasEffect(MobEffects.BLINDNESS));
    }

    private boolean overlayDrawn() {
        // Renders the GUI and looks for a draw of the overlay texture stretched to the full scaled
        // GUI width and height.
        GuiGraphics drawn = host.minecraft.render(0, 0);
        return drawn.drawn().stream().anyMatch(call -> call.what().equals(OVERLAY) && call.width() == drawn.guiWidth()
                && call.height() == drawn.guiHeight());
    }

    @Test
    void nvgTintCoversTheHudOnlyWhileOn() {
        wear(withNvg("svdartwostrelok_helmet"));
        // The overlay needs an active NVG, is skipped while the GUI is hidden, and is also skipped
        // once the multitool's menu screen is open.
        assertFalse(overlayDrawn());
        wear(HelmetModules.toggleNvg(helmet()));
        assertTrue(overlayDrawn());
        host.minecraft.options.hideGui = true;
        assertFalse(overlayDrawn());
        host.minecraft.options.hideGui = false;
        useMultitool();
        assertFalse(overlayDrawn());
    }

    @Test
    void stateReadsFlagsThenStoredModulesThenTheVariant() {
        // Plain variant stacks report their modules from the item alone.
        assertEquals(new HelmetModules.State(true, true, false), HelmetModules.state(stack("ak_1strelokfull_helmet")));
        assertEquals(new HelmetModules.State(false, true, false), HelmetModules.state(stack("svdaronestrelok_helmet")));
        assertEquals(HelmetModules.State.NONE, HelmetModules.state(stack("svdartwostrelok_helmet")));

        ItemStack flagged = stack("ak_1strelokfull_helmet");
        // A HAS_NVG flag in custom data wins over the variant, so the both-modules helmet now
        // reports NVG only.
        CustomData.update(DataComponents.CUSTOM_DATA, flagged, tag -> tag.putBoolean(HelmetModules.HAS_NVG, true));
        assertEquals(new HelmetModules.State(true, false, false), HelmetModules.state(flagged));

        ItemStack stored = stack("svdartwostrelok_helmet");
        // With no flag, a stored GAS_MASK_MODULE entry counts as a gas mask even on the bare
        // variant, while heavyexoskeleton reports both modules as built in.
        CustomData.update(DataComponents.CUSTOM_DATA, stored, tag -> tag.put(HelmetModules.GAS_MASK_MODULE, new net.minecraft.nbt.CompoundTag()));
        assertEquals(new HelmetModules.State(false, true, false), HelmetModules.state(stored));
        assertEquals(new HelmetModules.State(true, true, false), HelmetModules.state(stack("heavyexoskeleton_helmet")));
    }

    @Test
    void withModulesPicksTheVariantForEveryCombination() {
        // Whatever variant a helmet starts as, only the two flags pick the result, so the same
        // four mappings hold from all four starting items.
        for (String from : List.of("svdartwostrelok", "ak_2_strelokfull", "svdaronestrelok", "ak_1strelokfull")) {
            ItemStack helmet = stack(from + "_helmet");
            assertEquals(item("svdartwostrelok_helmet"), HelmetModules.withModules(helmet, false, false, ItemStack.EMPTY, ItemStack.EMPTY, null).getItem());
            assertEquals(item("ak_2_strelokfull_helmet"), HelmetModules.withModules(helmet, true, false, ItemStack.EMPTY, ItemStack.EMPTY, null).getItem());
            assertEquals(item("svdaronestrelok_helmet"), HelmetModules.withModules(helmet, false, true, ItemStack.EMPTY, ItemStack.EMPTY, null).getItem());
            assertEquals(item("ak_1strelokfull_helmet"), HelmetModules.withModules(helmet, true, true, ItemStack.EMPTY, ItemStack.EMPTY, null).getItem());
        }
        // Another helmet family maps the same way, heavyexoskeleton keeps its item whatever the
        // flags, and a helmet without module support gives an empty stack.
        assertEquals(item("bdexfilbmgmnvg_helmet"), HelmetModules.withModules(stack("bdlv_119_helmet"), true, true, ItemStack.EMPTY, ItemStack.EMPTY, null).getItem());
        assertEquals(item("heavyexoskeleton_helmet"), HelmetModules.withModules(stack("heavyexoskeleton_helmet"), false, false, ItemStack.EMPTY, ItemStack.EMPTY, null).getItem());
        assertTrue(HelmetModules.withModules(stack("tarkovone_helmet"), true, false, ItemStack.EMPTY, ItemStack.EMPTY, null).isEmpty());
    }

    @Test
    void onlyTheModulesOwnNightVisionIsRemoved() {
        // Only an effect that exactly matches what the module grants (260 ticks, amplifier 0, not
        // ambient, no particles, no icon) is removed; these differ in duration, amplifier, ambient
        // flag or visibility and must survive.
        for (MobEffectInstance kept : List.of(new MobEffectInstance(MobEffects.NIGHT_VISION, 200),
                new MobEffectInstance(MobEffects.NIGHT_VISION, 200, 1, false, false, false),
                new MobEffectInstance(MobEffects.NIGHT_VISION, 261, 0, false, false, false),
                new MobEffectInstance(MobEffects.NIGHT_VISION, 200, 0, true, false, false))) {
            host.player.removeEffect(MobEffects.NIGHT_VISION);
            host.player.addEffect(kept);
            HelmetModuleEffects.removeGrantedNightVision(host.player);
            assertTrue(host.player.hasEffect(MobEffects.NIGHT_VISION));
        }
        host.player.removeEffect(MobEffects.NIGHT_VISION);
        host.player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 260, 0, false, false, false));
        HelmetModuleEffects.removeGrantedNightVision(host.player);
        assertFalse(host.player.hasEffect(MobEffects.NIGHT_VISION));
    }
}
