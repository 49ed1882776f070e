package net.minecraft.world.item.crafting;

/** Stand-in for Minecraft's Ingredient (host API): only the empty ingredient is used. */
public final class Ingredient {
    public static final Ingredient EMPTY = new Ingredient();

    private Ingredient() {
    }
}
