package net.minecraft.world.item;

/** Stand-in for Minecraft's TooltipFlag (host API): normal or advanced (F3+H) tooltips. */
public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;

    boolean isAdvanced();
}
