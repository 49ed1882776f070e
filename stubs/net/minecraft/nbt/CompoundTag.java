package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's CompoundTag (host API): named tags; a missing key reads as 0, false, "" or empty. */
public class CompoundTag implements Tag {
    /**
     * Keeps keys in insertion order; the game's CompoundTag holds them in a HashMap, so its key
     * order is not insertion order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void putInt(String key, int value) {
        tags.put(key, new NumericTag(TAG_INT, value));
    }

    public void putByte(String key, byte value) {
        tags.put(key, new NumericTag(TAG_BYTE, value));
    }

    public void putBoolean(String key, boolean value) {
        putByte(key, (byte) (value ? 1 : 0));
    }

    public void putString(String key, String value) {
        tags.put(key, StringTag.valueOf(value));
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public int getInt(String key) {
        return tags.get(key) instanceof NumericTag number ? number.getAsInt() : 0;
    }

    public byte getByte(String key) {
        return (byte) getInt(key);
    }

    public boolean getBoolean(String key) {
        return getInt(key) != 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag string ? string.getAsString() : "";
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public ListTag getList(String key, int elementType) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType) ? list : new ListTag();
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public boolean contains(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && tag.getId() == type;
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public int size() {
        return tags.size();
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    /**
     * Gives the map's toString form, {key=value}, not the game's SNBT text.
     */
    @Override
    public String getAsString() {
        return tags.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag compound && compound.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return getAsString();
    }
}
