/*
 * load and save are the only entry points, and both take the registry lookup because item stacks
 * need it to be encoded and decoded.
 */
package net.welratra.tacticalgear.menu;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * A backpack's contents live on the backpack stack, under one key of its custom data, so they stay
 * with the stack when the menu closes or the stack moves.
 */
public final class BackpackContents {
    /** Saved stacks carry this key, so renaming it orphans existing contents. */
    public static final String CONTENTS = "backpack_contents";

    private BackpackContents() {
    }

    /** Fills the container from the stack; a stack with no saved contents leaves it empty. */
    public static void load(ItemStack owner, SimpleContainer container, HolderLookup.Provider registries) {
        // copyTag gives a copy, so loading never changes the stack; a missing key makes
        // getCompound return an empty tag, from which nothing is loaded.
        CompoundTag tag = owner.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        ContainerHelper.loadAllItems(tag.getCompound(CONTENTS), container.getItems(), registries);
    }

    /** Writes the container onto the stack, keeping the stack's other custom data. */
    public static void save(ItemStack owner, SimpleContainer container, HolderLookup.Provider registries) {
        // The contents tag is built fresh on every save and replaces the old one whole, so slots
        // emptied since the last save do not come back.
        CompoundTag contents = ContainerHelper.saveAllItems(new CompoundTag(), container.getItems(), registries);
        CustomData.update(DataComponents.CUSTOM_DATA, owner, tag -> tag.put(CONTENTS, contents));
    }
}
