package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemDisplayContext (host API): where an item is drawn. */
public enum ItemDisplayContext {
    /**
     * Minecraft also has the left-hand contexts.
     */
    NONE, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED
}
