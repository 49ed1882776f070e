package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import standin.Connection;

/** Stand-in for Minecraft's ServerPlayer (host API): opens and closes menus on both sides through its connection. */
public class ServerPlayer extends Player {
    public Connection connection;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (containerMenu != inventoryMenu) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = menuProvider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        extraDataWriter.accept(extraData);
        containerMenu = menu;
        if (connection != null) {
            connection.openClientMenu(menu, menuProvider.getDisplayName(), extraData);
        }
        menu.broadcastChanges();
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        if (connection != null) {
            connection.closeClientScreen();
        }
        doCloseContainer();
    }

    public void doCloseContainer() {
        // Skips carrying the closed menu's state over to the inventory menu, which the game's
        // doCloseContainer does.
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }
}
