package net.minecraft.nbt;

/** Stand-in for Minecraft's numeric NBT tags (host API): a byte or an int. */
public record NumericTag(byte getId, int getAsInt) implements Tag {
    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public String getAsString() {
        return Integer.toString(getAsInt);
    }
}
