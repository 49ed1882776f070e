/*
 * Registers the mod's one block, the gear workbench, using the properties that GearWorkbenchBlock
 * provides.
 */
package net.welratra.tacticalgear.registry;

import net.welratra.tacticalgear.block.GearWorkbenchBlock;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(BuiltInRegistries.BLOCK, "caps_awim_tactical_gear_rework");

    /**
     * The name sustomizationtable is also used by the block entity type in ModBlockEntities and
     * the block item in ModItems.
     */
    public static final DeferredHolder<Block, GearWorkbenchBlock> GEAR_WORKBENCH =
            BLOCKS.register("sustomizationtable", () -> new GearWorkbenchBlock(GearWorkbenchBlock.workbenchProperties()));

    private ModBlocks() {}
}
