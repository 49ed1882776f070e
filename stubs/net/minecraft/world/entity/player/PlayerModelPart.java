package net.minecraft.world.entity.player;

/** Stand-in for Minecraft's PlayerModelPart (host API): the skin's outer layers a player can switch off. */
public enum PlayerModelPart {
    /**
     * Minecraft also has CAPE.
     */
    JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
