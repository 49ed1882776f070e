package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/** Stand-in for Minecraft's ByteBufCodecs (host API): variable-length ints and UTF-8 strings. */
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);

    /**
     * Checks no length, where the game's codec caps strings at 32767 characters and throws past
     * that.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, text) -> {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buffer, bytes.length);
        buffer.writeBytes(bytes);
    }, buffer -> {
        byte[] bytes = new byte[readVarInt(buffer)];
        buffer.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    /** Seven bits a byte, low bits first; the high bit marks that more follow. */
    private static void writeVarInt(ByteBuf buffer, int value) {
        while ((value & ~0x7F) != 0) {
            buffer.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buffer.writeByte(value);
    }

    private static int readVarInt(ByteBuf buffer) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte next = buffer.readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
    }
}
