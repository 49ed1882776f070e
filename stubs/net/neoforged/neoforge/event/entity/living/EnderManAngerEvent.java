package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Stand-in for NeoForge's EnderManAngerEvent (loader API): cancelling it keeps the enderman calm. */
public class EnderManAngerEvent extends Event implements ICancellableEvent {
    private final EnderMan enderMan;
    private final Player player;

    public EnderManAngerEvent(EnderMan enderMan, Player player) {
        this.enderMan = enderMan;
        this.player = player;
    }

    /**
     * Unlike NeoForge's version, which extends LivingEvent, this extends plain Event.
     */
    public EnderMan getEntity() {
        return enderMan;
    }

    public Player getPlayer() {
        return player;
    }
}
