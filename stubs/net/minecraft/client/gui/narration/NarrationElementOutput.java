package net.minecraft.client.gui.narration;

/** Stand-in for Minecraft's NarrationElementOutput (host API): the stand-in has no narrator. */
public interface NarrationElementOutput {
}
