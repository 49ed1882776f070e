/*
 * Unlike the game's ListTag, accepts elements of mixed types.
 */
package net.minecraft.nbt;

import java.util.ArrayList;

/** Stand-in for Minecraft's ListTag (host API). */
public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag getCompound(int index) {
        return index < size() && get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    @Override
    public String getAsString() {
        return toString();
    }
}
