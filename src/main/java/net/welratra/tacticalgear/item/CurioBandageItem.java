/*
 * A curio bandage that stores an RGB colour in the stack's custom data, with white (0xFFFFFF) when
 * no colour is set. Using it on a block while holding a dye in the off hand recolours it on the
 * server and uses up one dye. The tooltip shows the colour as a hex code, followed by a hint on
 * how to dye it.
 */
package net.welratra.tacticalgear.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class CurioBandageItem extends CurioItem {
    /**
     * This key is written into the stack's custom data tag, alongside any other keys already
     * there.
     */
    public static final String COLOR_KEY = "Color";

    public CurioBandageItem() {
        super();
    }

    public CurioBandageItem(Rarity rarity) {
        super(rarity);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        ItemStack stack = context.getItemInHand();

        // Dyeing happens only on the server. On the client, and when there is no player or no dye,
        // the call falls through to the base useOn.
        if (!level.isClientSide()) {
            if (context.getPlayer() != null) {
                ItemStack offhand = context.getPlayer().getOffhandItem();

                if (offhand.getItem() instanceof DyeItem dyeItem) {
                    // The dye colour comes as opaque ARGB; the stack keeps RGB, as the tooltip and
                    // the renderer read it.
                    setColor(stack, dyeItem.getDyeColor().getTextureDiffuseColor() & 0xFFFFFF);
                    // One dye is removed per use, whatever the player's game mode.
                    offhand.shrink(1);

                    // Passing true shows the message in the action bar rather than in chat.
                    context.getPlayer().displayClientMessage(
                            Component.literal("Bandage dyed!")
                                    .withStyle(ChatFormatting.GREEN),
                            true
                    );

                    return InteractionResult.SUCCESS;
                }
            }
        }

        return super.useOn(context);
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, tooltip, flag);

        int color = getColor(stack);

        // %06X zero-pads to six uppercase hex digits, so 0x00FF00 prints as "#00FF00" and an
        // undyed bandage prints as "#FFFFFF".
        tooltip.add(
                Component.literal(
                        "Color: " + String.format("#%06X", color)
                ).withStyle(ChatFormatting.GRAY)
        );

        tooltip.add(
                Component.literal("Right-click with a dye in the other hand")
                        .withStyle(
                                ChatFormatting.DARK_GRAY,
                                ChatFormatting.ITALIC
                        )
        );
    }

    public static int getColor(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);

        // The contains check matters because getInt returns 0 for a missing key. Without it, an
        // undyed bandage would read as black instead of white.
        if (data != null && data.copyTag().contains(COLOR_KEY)) {
            return data.copyTag().getInt(COLOR_KEY);
        }

        return 0xFFFFFF;
    }

    public static void setColor(ItemStack stack, int color) {
        // CustomData.update copies the existing tag, applies the change and stores the result on
        // the stack, so other keys in the tag are kept.
        CustomData.update(
                DataComponents.CUSTOM_DATA,
                stack,
                tag -> tag.putInt(COLOR_KEY, color)
        );
    }
}
