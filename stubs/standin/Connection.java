package standin;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Stand-in for the network connection between the client and the integrated server (host).
 * Menus open on the client from the server's extra data, clicks and payloads reach the server
 * through their codecs, and after each of them the server's state is copied to the client.
 */
public final class Connection {
    private final ServerPlayer server;
    private final LocalPlayer client;

    public Connection(ServerPlayer server, LocalPlayer client) {
        this.server = server;
        this.client = client;
        server.connection = this;
        server.inventoryMenu.setRemoteMenu(client.inventoryMenu);
    }

    /** The server opened a menu: the client builds its copy through the menu type and shows the registered screen. */
    public void openClientMenu(AbstractContainerMenu serverMenu, Component title, RegistryFriendlyByteBuf extraData) {
        RegistryFriendlyByteBuf received = new RegistryFriendlyByteBuf(extraData, client.registryAccess());
        // The factory reads the very buffer the server wrote, with no packet in between, so it
        // always gets exactly the server's bytes.
        AbstractContainerMenu clientMenu = serverMenu.getType().create(serverMenu.containerId, client.getInventory(), received);
        client.containerMenu = clientMenu;
        Minecraft.getInstance().setScreen(MenuScreens.create(serverMenu.getType(), clientMenu, client.getInventory(), title));
        serverMenu.setRemoteMenu(clientMenu);
    }

    public void closeClientScreen() {
        client.clientSideCloseContainer();
    }

    public void closeServerMenu() {
        server.doCloseContainer();
        sync();
    }

    public void clickOnServer(int containerId, int slotId, int button, ClickType clickType) {
        // Only the container id and stillValid are checked; the game also compares state ids and
        // resends the full menu on a mismatch, which this stub never does.
        if (server.containerMenu.containerId == containerId && server.containerMenu.stillValid(server)) {
            server.containerMenu.clicked(slotId, button, clickType, server);
        }
        sync();
    }

    /** Encodes the payload with its registered codec, decodes it on the server and runs its handler there. */
    public void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.serverbound(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Unknown payload " + payload.type().id());
        }
        deliver(registration, payload);
        sync();
    }

    @SuppressWarnings("unchecked")
    private <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration, CustomPacketPayload payload) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), client.registryAccess());
        // The payload is encoded, decoded and handled at once on the calling thread, so the server
        // state has already changed when sendToServer returns; a real connection handles it later
        // on the server.
        registration.codec().encode(buffer, (T) payload);
        T received = registration.codec().decode(new RegistryFriendlyByteBuf(buffer, server.registryAccess()));
        registration.handler().handle(received, () -> server);
    }

    /** Copies the server's open menu, inventory and worn curios to the client. */
    public void sync() {
        server.containerMenu.broadcastChanges();
        server.inventoryMenu.broadcastChanges();
        var serverCurios = CuriosApi.getCuriosInventory(server).orElseThrow().getCurios();
        var clientCurios = CuriosApi.getCuriosInventory(client).orElseThrow().getCurios();
        serverCurios.forEach((slot, stacks) -> {
            for (int i = 0; i < stacks.size(); i++) {
                // Curios syncs through packets; this copy expects the client to have every slot id
                // with at least as many stacks as the server, or it throws.
                clientCurios.get(slot).set(i, stacks.get(i).copy());
            }
        });
    }
}
