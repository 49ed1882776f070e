package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level (host API): blocks, their block entities and the sounds played, on one side. */
public abstract class Level {
    public final boolean isClientSide;
    private final RegistryAccess registryAccess;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<PlayedSound> sounds = new ArrayList<>();

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Places the state; a block with a block entity gets a new one, any other loses it. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true is always returned, even when the state is unchanged, where
        // Minecraft returns false.
        blocks.put(pos, state);
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) {
            old.setRemoved();
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // isMoving is ignored and the block always becomes air, where Minecraft leaves the fluid's
        // block and adds the moving flag.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public Map<BlockPos, BlockEntity> blockEntities() {
        return blockEntities;
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound; nothing is played or sent.
        sounds.add(new PlayedSound(sound, pos, source, volume, pitch));
    }

    /** Stand-in: the sounds played in this level, oldest first. */
    public List<PlayedSound> playedSounds() {
        return sounds;
    }

    public record PlayedSound(SoundEvent sound, BlockPos pos, SoundSource source, float volume, float pitch) {
    }
}
