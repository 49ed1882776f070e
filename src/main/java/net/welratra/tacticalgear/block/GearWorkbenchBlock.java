/*
 * Defines the workbench block. Each placed block gets its own GearWorkbenchBlockEntity, drawing is
 * left to that entity's animated renderer, and an empty-hand use opens that entity's menu on the
 * server.
 */
package net.welratra.tacticalgear.block;

import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The gear workbench. Its block entity holds the armor and is drawn by the GeckoLib renderer, so
 * the block itself has no model.
 */
public class GearWorkbenchBlock extends Block implements EntityBlock {
    public GearWorkbenchBlock(Properties properties) {
        super(properties);
    }

    /**
     * Hardness and blast resistance are both 2.5. noOcclusion keeps neighbouring faces drawn and
     * light passing, since the block does not fill its cube with a model of its own.
     */
    public static Properties workbenchProperties() {
        return Properties.of().strength(2.5F).noOcclusion();
    }

    /**
     * One entity per placed block, so each workbench keeps its own slot.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GearWorkbenchBlockEntity(pos, state);
    }

    /**
     * ENTITYBLOCK_ANIMATED skips the baked block model, so only the block entity renderer draws
     * this block.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * The server opens the workbench menu and sends the position as extra data, as the switch
     * payloads do; the client only swings the hand.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Both checks must pass: a client-side player or a missing or foreign block entity opens
        // nothing, yet the method still reports success below.
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof GearWorkbenchBlockEntity workbench) {
            serverPlayer.openMenu(workbench, pos);
        }
        // SUCCESS on the client and CONSUME on the server. Either one counts as handled, so the
        // interaction ends here even when no menu was opened.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
