package net.minecraft.world.item;

/** Stand-in for Minecraft's DyeItem (host API). */
public class DyeItem extends Item {
    private final DyeColor dyeColor;

    public DyeItem(DyeColor dyeColor, Properties properties) {
        super(properties);
        this.dyeColor = dyeColor;
    }

    public DyeColor getDyeColor() {
        return dyeColor;
    }
}
