package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's ServerLevel (host API): the server's level; block changes reach the client's level. */
public class ServerLevel extends Level {
    private Level clientLevel;

    public ServerLevel(RegistryAccess registryAccess) {
        super(false, registryAccess);
    }

    /** Stand-in for chunk updates: the level that mirrors this one's blocks. */
    public void setClientLevel(Level clientLevel) {
        this.clientLevel = clientLevel;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        boolean changed = super.setBlock(pos, state, flags);
        if (clientLevel != null && changed) {
            clientLevel.setBlock(pos, state, flags);
        }
        return changed;
    }
}
