/*
 * Holds an item-based recipe: a result stack plus ingredient entries, each an item with a required
 * count that may be spread over several inventory slots. Callers check canCraft before calling
 * consumeIngredients, because consuming does not check availability and takes only what it finds.
 * Stacks are copied on the way in and on the way out, so callers cannot change a recipe's stacks.
 * createRecipe builds a recipe from a result id in the mod's namespace and varargs ingredient
 * pairs.
 */
package net.welratra.tacticalgear.crafting;

import java.util.ArrayList;
import java.util.List;

import net.welratra.tacticalgear.TacticalGear;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class CraftingRecipe {
    private final ItemStack result;
    private final List<IngredientEntry> ingredients;

    public static final class IngredientEntry {
        private final ItemStack item;
        private final int count;

        public IngredientEntry(ItemStack item, int count) {
            this.item = item.copy();
            this.count = count;
        }

        public ItemStack getItem() {
            return item.copy();
        }

        public int getCount() {
            return count;
        }

        /**
         * Sums the counts of every matching slot and returns as soon as the sum reaches the
         * requirement. For example, if 5 are needed and the slots hold 3 and 4, it returns true at
         * the second slot.
         */
        public boolean hasEnough(Inventory inventory) {
            int found = 0;

            for (int i = 0; i < inventory.getContainerSize(); i++) {
                ItemStack stack = inventory.getItem(i);

                // A match needs the same item and the same components, so a stack with extra
                // components, such as a custom name, does not count.
                if (ItemStack.isSameItemSameComponents(stack, item)) {
                    found += stack.getCount();

                    if (found >= count) {
                        return true;
                    }
                }
            }

            return found >= count;
        }

        /**
         * Takes items from slots in inventory order until the count is met. If 5 are needed and
         * the slots hold 3 and 4, the first slot is emptied and the second drops to 2. If too few
         * items are present, it takes everything it finds and stops without any error.
         */
        public void consume(Inventory inventory) {
            int remaining = count;

            for (int i = 0; i < inventory.getContainerSize() && remaining > 0; i++) {
                ItemStack stack = inventory.getItem(i);

                if (ItemStack.isSameItemSameComponents(stack, item)) {
                    int taken = Math.min(stack.getCount(), remaining);

                    // The shrink acts on the inventory's own stack, which is what actually removes
                    // the items.
                    stack.shrink(taken);
                    remaining -= taken;

                    if (stack.isEmpty()) {
                        inventory.setItem(i, ItemStack.EMPTY);
                    }
                }
            }
        }
    }

    public CraftingRecipe(ItemStack result, List<IngredientEntry> ingredients) {
        this.result = result.copy();
        // List.copyOf gives an unmodifiable list and rejects null entries. getIngredients hands
        // out a mutable copy of it.
        this.ingredients = List.copyOf(ingredients);
    }

    public ItemStack getResult() {
        return result.copy();
    }

    public List<IngredientEntry> getIngredients() {
        return new ArrayList<>(ingredients);
    }

    /**
     * Each entry is checked on its own against the whole inventory.
     */
    public boolean canCraft(Inventory inventory) {
        for (IngredientEntry ingredient : ingredients) {
            if (!ingredient.hasEnough(inventory)) {
                return false;
            }
        }

        return true;
    }

    public void consumeIngredients(Inventory inventory) {
        for (IngredientEntry ingredient : ingredients) {
            ingredient.consume(inventory);
        }
    }

    /**
     * resultId is resolved in the mod's namespace, and an unregistered id yields an Items.AIR
     * result. The arguments must alternate ItemStack and Integer: a wrong type throws
     * ClassCastException, a null count fails on unboxing, and a trailing unpaired argument is
     * ignored.
     */
    public static CraftingRecipe createRecipe(String resultId, Object... ingredients) {
        ItemStack result = new ItemStack(
                BuiltInRegistries.ITEM
                        .getOptional(TacticalGear.id(resultId))
                        .orElse(Items.AIR)
        );
        List<IngredientEntry> ingredientList = new ArrayList<>();

        // ingredients are given as alternating (ItemStack, Integer count) pairs
        for (int i = 0; i + 1 < ingredients.length; i += 2) {
            ingredientList.add(new IngredientEntry(
                    (ItemStack) ingredients[i],
                    (Integer) ingredients[i + 1]
            ));
        }

        return new CraftingRecipe(result, ingredientList);
    }
}
