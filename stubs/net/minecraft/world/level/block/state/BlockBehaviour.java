package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;

/** Stand-in for Minecraft's BlockBehaviour (host API): the overridable behaviour of a block. */
public abstract class BlockBehaviour {
    /**
     * The properties are dropped here; Minecraft's block takes its hardness and occlusion from
     * them.
     */
    protected BlockBehaviour(Properties properties) {
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /** Stand-in for BlockBehaviour.Properties: the stand-in neither breaks blocks nor culls faces, so it keeps none. */
    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float strength) {
            return this;
        }

        public Properties noOcclusion() {
            return this;
        }
    }
}
