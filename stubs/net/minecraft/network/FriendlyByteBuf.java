package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft's FriendlyByteBuf (host API): a heap byte buffer with the game's read and write helpers. */
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * Copies the source's bytes; the game's class writes through to the source.
     */
    public FriendlyByteBuf(ByteBuf source) {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        writeBytes(source);
    }

    public BlockPos readBlockPos() {
        return BlockPos.of(readLong());
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        writeLong(pos.asLong());
        return this;
    }
}
