/*
 * Sends the chosen recipe, identified by its result id string, from client to server for the
 * armour crafting menu at a position. It uses the same player, menu type, position and validity
 * guards as the other workbench payloads. handle then resolves the id through ArmorRecipes, hands
 * the recipe to the menu and broadcasts, so the client's menu reflects the selection.
 */
package net.welratra.tacticalgear.network;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.crafting.ArmorRecipes;
import net.welratra.tacticalgear.crafting.CraftingRecipe;
import net.welratra.tacticalgear.menu.ArmorCraftingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SelectRecipePayload(BlockPos pos, String resultId) implements CustomPacketPayload {

    public static final Type<SelectRecipePayload> TYPE = new Type<>(TacticalGear.id("select_recipe"));

    /**
     * Position first, then the result id as a UTF-8 string.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SelectRecipePayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, SelectRecipePayload::pos,
            ByteBufCodecs.STRING_UTF8, SelectRecipePayload::resultId,
            SelectRecipePayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final SelectRecipePayload payload, final IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        if (!(player.containerMenu instanceof ArmorCraftingMenu menu)) return;
        if (!menu.pos().equals(payload.pos()) || !menu.stillValid(player)) return;
        // Lookup is by result id, so the client only names what it wants to craft and never sends
        // recipe contents.
        CraftingRecipe recipe = ArmorRecipes.findRecipeByResult(payload.resultId());
        if (recipe == null) return; // Unknown recipe — ignore.
        menu.selectRecipe(recipe);
        // Broadcast after selectRecipe so changes made by the selection are sent to the client.
        menu.broadcastChanges();
    }
}
