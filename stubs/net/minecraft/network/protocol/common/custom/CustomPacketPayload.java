package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's CustomPacketPayload (host API): a mod packet, known by its type id. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}
