package net.welratra.tacticalgear.item;

import net.welratra.tacticalgear.menu.BackpackMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BackpackItem extends CurioItem {
    private final int inventorySize;

    public BackpackItem(int inventorySize) {
        this.inventorySize = inventorySize;
    }

    public int inventorySize() {
        return inventorySize;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The title comes from the stack returned by super.use.
        InteractionResultHolder<ItemStack> result = super.use(level, player, hand);
        ItemStack stack = result.getObject();

        // The menu is opened on the server only. Both sides report the use as done, so the client
        // swings the hand and does not go on to use the other hand's item.
        if (player instanceof ServerPlayer serverPlayer) {
            Component title = stack.getHoverName();

            serverPlayer.openMenu(
                    new SimpleMenuProvider(
                            (id, inventory, p) -> new BackpackMenu(id, inventory, hand),
                            title
                    ),
                    buffer -> buffer.writeByte(hand.ordinal())
            );
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
