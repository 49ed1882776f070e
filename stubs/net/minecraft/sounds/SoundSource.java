package net.minecraft.sounds;

/** Stand-in for Minecraft's SoundSource (host API): the volume category of a sound. */
public enum SoundSource {
    /**
     * Only three of the game's categories.
     */
    MASTER, BLOCKS, PLAYERS
}
