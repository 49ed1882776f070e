package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stand-in for Minecraft's Blocks (host API): air. */
public final class Blocks {
    /**
     * A plain Block here; Minecraft's air is an AirBlock.
     */
    public static final Block AIR = register("air");

    private static Block register(String id) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), new Block(BlockBehaviour.Properties.of()));
    }

    private Blocks() {
    }
}
