/*
 * Carries a workbench position and a style index from client to server, where handle runs a chain
 * of guards before touching the menu's armour slot. The sender must be a server player whose open
 * container is the gear workbench menu at that same position and still valid. The armour must be
 * customizable, the index must fall inside that armour's style list, and the restyled stack must
 * be non-empty and keep the same part. Failures at the armour, index or result checks show a
 * translated action-bar message, while the earlier player and menu checks fail silently.
 */
package net.welratra.tacticalgear.network;

import java.util.List;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.armor.ArmorStyles;
import net.welratra.tacticalgear.menu.GearWorkbenchMenu;
import net.welratra.tacticalgear.registry.ArmorCatalog;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-side re-skin of the armour in the workbench's slot: the client picks a style index, the server builds the
 * restyled stack via {@link ArmorStyles#withStyle(ItemStack, int)} and writes it back. Refused when the armour isn't
 * customizable.
 */
public record ChangeArmorStylePayload(BlockPos pos, int styleIndex) implements CustomPacketPayload {

    /**
     * Identifier under which ModPayloads registers this payload as client-to-server.
     */
    public static final Type<ChangeArmorStylePayload> TYPE = new Type<>(TacticalGear.id("change_armor_style"));

    /**
     * Wire order is position, then style index as a variable-length int, rebuilt in that order by
     * the record constructor; a negative index still decodes and is rejected later in handle.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ChangeArmorStylePayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, ChangeArmorStylePayload::pos,
            ByteBufCodecs.VAR_INT, ChangeArmorStylePayload::styleIndex,
            ChangeArmorStylePayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    /**
     * Prefixes a key suffix with the mod's message namespace, e.g. "style_failed" becomes
     * message.caps_awim_tactical_gear_rework.style_failed.
     */
    private static String messageKey(final String path) {
        return "message.caps_awim_tactical_gear_rework." + path;
    }

    public static void handle(final ChangeArmorStylePayload payload, final IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        if (!(player.containerMenu instanceof GearWorkbenchMenu menu)) return;
        // The position match ties the request to the workbench the player actually has open; a
        // packet naming any other block is dropped without feedback.
        if (!menu.pos().equals(payload.pos()) || !menu.stillValid(player)) return;
        ItemStack current = menu.armor();
        if (!ArmorStyles.isCustomizable(current)) {
            player.displayClientMessage(Component.translatable(messageKey("not_customizable")), true);
            return;
        }
        List<ArmorCatalog.SetDef> styles = ArmorStyles.stylesOf(current);
        // Bounds check against the current armour's own style list: with three styles, index 3 or
        // -1 fails here before withStyle is ever called.
        if (payload.styleIndex() < 0 || payload.styleIndex() >= styles.size()) {
            player.displayClientMessage(Component.translatable(messageKey("style_failed")), true);
            return;
        }
        ItemStack restyled = ArmorStyles.withStyle(current, payload.styleIndex());
        // An empty result means withStyle produced nothing usable, so the slot keeps its old
        // stack.
        if (restyled.isEmpty() || ArmorStyles.partOf(restyled) != ArmorStyles.partOf(current)) {
            player.displayClientMessage(Component.translatable(messageKey("style_failed")), true); // the re-skin must keep the same part
            return;
        }
        // Writing through the menu slot and then broadcasting pushes the new stack to the client
        // before the confirmation appears.
        menu.getSlot(GearWorkbenchMenu.ARMOR_SLOT).set(restyled);
        menu.broadcastChanges();
        // The label comes from the same list entry the index selected and fills the translation's
        // argument.
        player.displayClientMessage(Component.translatable(messageKey("style_applied"), ArmorStyles.label(styles.get(payload.styleIndex()))), true);
    }
}
