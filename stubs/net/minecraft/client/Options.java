package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Options (host API): the F1 switch and the key mappings. */
public class Options {
    public boolean hideGui;
    /**
     * A list here, where Minecraft's is an array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
