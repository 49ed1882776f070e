package net.minecraft.world.level.block;

/** Stand-in for Minecraft's RenderShape (host API): MODEL draws the block model, ENTITYBLOCK_ANIMATED leaves it to the block entity renderer. */
public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
