/*
 * On every server-side player tick, applies the effects of the modules on the worn helmet. A gas
 * mask clears poison, nausea and blindness. An active night vision module keeps a hidden night
 * vision effect topped up. With no supporting helmet, or with the module inactive, only a night
 * vision effect matching the granted one is removed, so night vision from other sources is left
 * alone.
 */
package net.welratra.tacticalgear.events;

import net.welratra.tacticalgear.armor.HelmetModules;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "caps_awim_tactical_gear_rework", bus = EventBusSubscriber.Bus.GAME)
public final class HelmetModuleEffects {
    /**
     * 260 ticks is 13 seconds. Because the effect is re-added every tick, it never runs out while
     * the module is active. The same limit is used to recognise the granted effect when removing
     * it.
     */
    private static final int NIGHT_VISION_DURATION = 260;

    private HelmetModuleEffects() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Effects are applied and removed on the server only.
        if (player.level().isClientSide) return;

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        if (helmet.isEmpty() || !HelmetModules.supportsModules(helmet)) {
            removeGrantedNightVision(player);
            return;
        }

        HelmetModules.State state = HelmetModules.state(helmet);
        if (state.gasMask()) {
            player.removeEffect(MobEffects.POISON);
            player.removeEffect(MobEffects.CONFUSION);
            player.removeEffect(MobEffects.BLINDNESS);
        }

        if (state.nvg() && state.active()) {
            // The effect has amplifier 0 and is non-ambient with no particles and no icon.
            // removeGrantedNightVision matches on exactly these traits.
            player.addEffect(new MobEffectInstance(
                    MobEffects.NIGHT_VISION,
                    NIGHT_VISION_DURATION,
                    0,
                    false,
                    false,
                    false
            ));
        } else {
            removeGrantedNightVision(player);
        }
    }

    // Removes only a night vision effect that matches the one granted by the helmet module.
    public static void removeGrantedNightVision(Player player) {
        MobEffectInstance current = player.getEffect(MobEffects.NIGHT_VISION);
        // For example, a night vision potion with 3600 ticks left shows particles and exceeds 260,
        // so it is kept. The helmet's effect, at 260 ticks or fewer with no particles, is removed.
        if (current != null
                && !current.isVisible()
                && !current.isAmbient()
                && current.getAmplifier() == 0
                && current.getDuration() <= NIGHT_VISION_DURATION) {
            player.removeEffect(MobEffects.NIGHT_VISION);
        }
    }
}
