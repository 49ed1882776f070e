/*
 * Container for a backpack's items: it loads its contents from the owning stack when created and
 * writes them back through BackpackContents on each later change. The loading flag suppresses
 * saves while the constructor fills the slots, and backpack items cannot be placed inside.
 */
package net.welratra.tacticalgear.menu;

import net.welratra.tacticalgear.item.BackpackItem;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class BackpackInventory extends SimpleContainer {
    private final ItemStack owner;
    private final HolderLookup.Provider registries;
    private boolean loading = true;

    public BackpackInventory(ItemStack owner, int size, HolderLookup.Provider registries) {
        super(size);
        this.owner = owner;
        this.registries = registries;
        BackpackContents.load(owner, this, registries);
        loading = false;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        if (!loading) {
            BackpackContents.save(owner, this, registries);
        }
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return !(stack.getItem() instanceof BackpackItem);
    }
}
