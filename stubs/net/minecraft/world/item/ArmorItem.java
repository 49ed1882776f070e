package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

/** Stand-in for Minecraft's ArmorItem (host API): a piece of a material, worn in one slot. */
public class ArmorItem extends Item {
    protected final Type type;
    protected final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    public int getDefense() {
        return material.value().getDefense(type);
    }

    public float getToughness() {
        return material.value().toughness();
    }

    public float getKnockbackResistance() {
        return material.value().knockbackResistance();
    }

    /** The worn slot, and the durability base that a material's factor multiplies. */
    public enum Type {
        /**
         * Only the four worn-piece types exist here, unlike Minecraft, whose Type also has BODY
         * for animal armor.
         */
        HELMET(EquipmentSlot.HEAD, "helmet", 11),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate", 16),
        LEGGINGS(EquipmentSlot.LEGS, "leggings", 15),
        BOOTS(EquipmentSlot.FEET, "boots", 13);

        private final EquipmentSlot slot;
        private final String name;
        private final int durabilityBase;

        Type(EquipmentSlot slot, String name, int durabilityBase) {
            this.slot = slot;
            this.name = name;
            this.durabilityBase = durabilityBase;
        }

        public int getDurability(int factor) {
            return durabilityBase * factor;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }

        public String getName() {
            return name;
        }
    }
}
