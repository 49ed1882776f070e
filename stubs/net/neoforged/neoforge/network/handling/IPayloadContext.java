package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

/** Stand-in for NeoForge's IPayloadContext (loader API): who sent the payload being handled. */
@FunctionalInterface
public interface IPayloadContext {
    Player player();
}
