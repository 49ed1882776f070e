package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Items (host API): the vanilla items the mod names. */
public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STRING = plain("string");
    /**
     * Wool, piston, glass pane, sponge and skull are plain items here, not block items as in
     * Minecraft, so they place nothing and Block.asItem finds no item.
     */
    public static final Item WHITE_WOOL = plain("white_wool");
    public static final Item DIAMOND = plain("diamond");
    public static final Item IRON_INGOT = plain("iron_ingot");
    public static final Item COPPER_INGOT = plain("copper_ingot");
    public static final Item NETHERITE_INGOT = plain("netherite_ingot");
    public static final Item COAL = plain("coal");
    public static final Item REDSTONE = plain("redstone");
    public static final Item PISTON = plain("piston");
    public static final Item GLASS_PANE = plain("glass_pane");
    public static final Item SPONGE = plain("sponge");
    public static final Item ENDER_EYE = plain("ender_eye");
    public static final Item SKELETON_SKULL = plain("skeleton_skull");
    public static final Item WHITE_DYE = dye(DyeColor.WHITE);
    public static final Item ORANGE_DYE = dye(DyeColor.ORANGE);
    public static final Item YELLOW_DYE = dye(DyeColor.YELLOW);
    public static final Item LIME_DYE = dye(DyeColor.LIME);
    public static final Item GRAY_DYE = dye(DyeColor.GRAY);
    public static final Item BROWN_DYE = dye(DyeColor.BROWN);
    public static final Item GREEN_DYE = dye(DyeColor.GREEN);
    public static final Item RED_DYE = dye(DyeColor.RED);
    public static final Item BLACK_DYE = dye(DyeColor.BLACK);

    private static Item plain(String id) {
        return register(id, new Item(new Item.Properties()));
    }

    private static Item dye(DyeColor color) {
        return register(color.getName() + "_dye", new DyeItem(color, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
    }

    private Items() {
    }
}
