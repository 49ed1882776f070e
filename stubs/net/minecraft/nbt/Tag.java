package net.minecraft.nbt;

/** Stand-in for Minecraft's NBT Tag (host API). */
public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    byte getId();

    Tag copy();

    String getAsString();
}
