package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Stand-in for NeoForge's PacketDistributor (loader API): sends payloads from the client to the server. */
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft.getInstance().getConnection().sendToServer(payload);
        for (CustomPacketPayload more : payloads) {
            Minecraft.getInstance().getConnection().sendToServer(more);
        }
    }

    private PacketDistributor() {
    }
}
