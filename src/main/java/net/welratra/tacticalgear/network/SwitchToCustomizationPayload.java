/*
 * Reverses the crafting switch, taking a player from an open ArmorCraftingMenu at the payload
 * position back to the block's own menu. After the usual player, menu, position and validity
 * guards, it checks that the block still holds a GearWorkbenchBlockEntity. The current container
 * is then closed, and the block entity itself is passed to openMenu as the menu provider, with the
 * position as extra client data.
 */
package net.welratra.tacticalgear.network;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.welratra.tacticalgear.menu.ArmorCraftingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SwitchToCustomizationPayload(BlockPos pos) implements CustomPacketPayload {

    public static final Type<SwitchToCustomizationPayload> TYPE = new Type<>(TacticalGear.id("switch_to_customization"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SwitchToCustomizationPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, SwitchToCustomizationPayload::pos,
            SwitchToCustomizationPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final SwitchToCustomizationPayload payload, final IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        if (!(player.containerMenu instanceof ArmorCraftingMenu menu)) return;
        if (!menu.pos().equals(payload.pos()) || !menu.stillValid(player)) return;
        // Required because the block entity itself, not a separate provider, supplies the
        // customization menu and its title.
        if (!(player.level().getBlockEntity(payload.pos()) instanceof GearWorkbenchBlockEntity be)) return;
        player.closeContainer();
        player.openMenu(be, payload.pos());
    }
}
