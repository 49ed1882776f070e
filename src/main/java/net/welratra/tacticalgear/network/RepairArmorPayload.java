/*
 * Asks the server to repair the armour in the crafting menu open at a given block, carrying only
 * that position. handle accepts it only from a server player whose open container is an
 * ArmorCraftingMenu for that same position and still valid. It then leaves all repair work to the
 * menu's repairArmor, and any failed guard returns silently.
 */
package net.welratra.tacticalgear.network;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.menu.ArmorCraftingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record RepairArmorPayload(BlockPos pos) implements CustomPacketPayload {

    public static final Type<RepairArmorPayload> TYPE = new Type<>(TacticalGear.id("repair_armor"));

    /**
     * Encodes nothing but the block position.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RepairArmorPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, RepairArmorPayload::pos,
            RepairArmorPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final RepairArmorPayload payload, final IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        if (!(player.containerMenu instanceof ArmorCraftingMenu menu)) return;
        // Comparing against the menu's own position stops a stale packet from acting on a menu
        // opened at a different block.
        if (!menu.pos().equals(payload.pos()) || !menu.stillValid(player)) return;
        menu.repairArmor(player);
    }
}
