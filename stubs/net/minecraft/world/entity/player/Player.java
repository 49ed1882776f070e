package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player (host API): inventory, equipment, open menu and the messages shown to the player. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private final List<Message> messages = new ArrayList<>();
    private final EnumSet<PlayerModelPart> shownModelParts = EnumSet.allOf(PlayerModelPart.class);

    protected Player(Level level) {
        super(level);
        this.inventoryMenu = new InventoryMenu(inventory);
        this.containerMenu = inventoryMenu;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public boolean isModelPartShown(PlayerModelPart part) {
        return shownModelParts.contains(part);
    }

    /** Stand-in: the skin settings' switch for one outer layer. */
    public void setModelPartShown(PlayerModelPart part, boolean shown) {
        if (shown) {
            shownModelParts.add(part);
        } else {
            shownModelParts.remove(part);
        }
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    /** Shows a message in chat, or above the hotbar when overlay is true. */
    public void displayClientMessage(Component message, boolean overlay) {
        // The message is recorded here for getMessages, whereas Minecraft's base Player shows
        // nothing and leaves that to its subclasses.
        messages.add(new Message(message, overlay));
    }

    /** Stand-in: what was shown to this player, oldest first. */
    public List<Message> getMessages() {
        return messages;
    }

    public void closeContainer() {
        containerMenu = inventoryMenu;
    }

    public OptionalInt openMenu(MenuProvider menuProvider) {
        return openMenu(menuProvider, buffer -> { });
    }

    public OptionalInt openMenu(MenuProvider menuProvider, BlockPos pos) {
        return openMenu(menuProvider, buffer -> buffer.writeBlockPos(pos));
    }

    /** Only the server opens menus; elsewhere this does nothing. */
    public OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        return OptionalInt.empty();
    }

    public record Message(Component text, boolean overlay) {
    }
}
