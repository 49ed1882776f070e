/*
 * Moves a player from the gear workbench menu to the armour crafting menu of the same block.
 * handle checks that the open GearWorkbenchMenu matches the payload position and is still valid.
 * It then requires a GearWorkbenchBlockEntity at that position before closing the current
 * container. A new ArmorCraftingMenu is opened on that block entity, with the position passed to
 * openMenu as extra data for the client.
 */
package net.welratra.tacticalgear.network;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.block.entity.GearWorkbenchBlockEntity;
import net.welratra.tacticalgear.menu.ArmorCraftingMenu;
import net.welratra.tacticalgear.menu.GearWorkbenchMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SwitchToCraftingPayload(BlockPos pos) implements CustomPacketPayload {

    public static final Type<SwitchToCraftingPayload> TYPE = new Type<>(TacticalGear.id("switch_to_crafting"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SwitchToCraftingPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, SwitchToCraftingPayload::pos,
            SwitchToCraftingPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final SwitchToCraftingPayload payload, final IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        if (!(player.containerMenu instanceof GearWorkbenchMenu menu)) return;
        if (!menu.pos().equals(payload.pos()) || !menu.stillValid(player)) return;
        // Looked up before closing, so a missing or different block entity leaves the workbench
        // menu open rather than closing it with nothing to replace it.
        if (!(player.level().getBlockEntity(payload.pos()) instanceof GearWorkbenchBlockEntity be)) return;
        player.closeContainer();
        // The factory ignores its third argument and builds the menu around the captured block
        // entity, titled with the translated armor_crafting container name.
        player.openMenu(
                new SimpleMenuProvider(
                        (id, inventory, v) -> new ArmorCraftingMenu(id, inventory, be),
                        Component.translatable("container.caps_awim_tactical_gear_rework.armor_crafting")
                ),
                payload.pos()
        );
    }
}
