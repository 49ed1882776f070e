/*
 * Registers the block entity type for the gear workbench, linking the GearWorkbenchBlockEntity
 * constructor to the workbench block held in ModBlocks.
 */
package net.welratra.tacticalgear.registry;

import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "caps_awim_tactical_gear_rework");

    /**
     * ModBlocks.GEAR_WORKBENCH.get() is called inside the supplier, so it runs only after the
     * block is registered. build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GearWorkbenchBlockEntity>> GEAR_WORKBENCH =
            BLOCK_ENTITIES.register("sustomizationtable", () -> BlockEntityType.Builder
                    .of(GearWorkbenchBlockEntity::new, ModBlocks.GEAR_WORKBENCH.get())
                    .build(null));

    private ModBlockEntities() {}
}
