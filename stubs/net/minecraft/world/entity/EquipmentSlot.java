package net.minecraft.world.entity;

/** Stand-in for Minecraft's EquipmentSlot (host API): hands and armour slots (index 0 feet to 3 head). */
public enum EquipmentSlot {
    /**
     * OFFHAND has index 0 here, whereas in Minecraft it is 1.
     */
    MAINHAND(false, 0), OFFHAND(false, 0), FEET(true, 0), LEGS(true, 1), CHEST(true, 2), HEAD(true, 3);

    private final boolean armor;
    private final int index;

    EquipmentSlot(boolean armor, int index) {
        this.armor = armor;
        this.index = index;
    }

    public boolean isArmor() {
        return armor;
    }

    public int getIndex() {
        return index;
    }
}
