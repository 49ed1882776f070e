package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ClientLevel (host API): the client's copy of the level. */
public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }
}
