package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;

/** Stand-in for Minecraft's BlockBehaviour (host API): the overridable behaviour of a block. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /** Stand-in for BlockBehaviour.Properties: hardness, resistance and whether the block hides its neighbours' faces. */
    public static class Properties {
        private float destroyTime;
        private float explosionResistance;
        private boolean canOcclude = true;

        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float strength) {
            this.destroyTime = strength;
            this.explosionResistance = strength;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public float destroyTime() {
            return destroyTime;
        }

        public float explosionResistance() {
            return explosionResistance;
        }

        public boolean canOcclude() {
            return canOcclude;
        }
    }
}
