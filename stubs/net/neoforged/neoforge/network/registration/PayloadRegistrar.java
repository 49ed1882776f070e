package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Stand-in for NeoForge's PayloadRegistrar (loader API): the codec and handler of each server-bound payload. */
public class PayloadRegistrar {
    private static final Map<ResourceLocation, Registration<?>> SERVERBOUND = new LinkedHashMap<>();

    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // The version is stored but never compared, unlike NeoForge, which checks registrar
        // versions between client and server while the connection is set up.
        if (SERVERBOUND.putIfAbsent(type.id(), new Registration<>(codec, handler, version)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
        return this;
    }

    /** Stand-in lookup for the host's connection; null for a payload nobody registered. */
    public static Registration<?> serverbound(ResourceLocation id) {
        return SERVERBOUND.get(id);
    }

    public static int count() {
        return SERVERBOUND.size();
    }

    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                              IPayloadHandler<T> handler, String version) {
    }
}
