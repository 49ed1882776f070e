package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;

/** Stand-in for Minecraft's MenuType (host API): builds the client's copy of a menu from the server's extra data. */
public class MenuType<T extends AbstractContainerMenu> implements IMenuTypeExtension<T> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    @Override
    public T create(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        return factory.create(windowId, playerInventory, extraData);
    }
}
