package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft's Vec3 (host API). */
public record Vec3(double x, double y, double z) {
    public static Vec3 atCenterOf(BlockPos pos) {
        return new Vec3(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }
}
