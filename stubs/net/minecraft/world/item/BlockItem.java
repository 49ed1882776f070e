package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft's BlockItem (host API): places its block against the clicked face. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = level.getBlockState(context.getClickedPos()).isAir()
                ? context.getClickedPos() : context.getClickedPos().relative(context.getClickedFace());
        // Only air is replaced here, whereas Minecraft also places into replaceable blocks and
        // checks collisions.
        if (!level.getBlockState(pos).isAir()) {
            return InteractionResult.FAIL;
        }
        level.setBlock(pos, block.defaultBlockState(), 11);
        // The stack shrinks even in creative mode here, unlike in Minecraft.
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }
}
