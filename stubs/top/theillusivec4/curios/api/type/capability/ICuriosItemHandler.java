package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

/** Stand-in for Curios' ICuriosItemHandler (library API): an entity's curio slots. */
public interface ICuriosItemHandler {
    /** Stand-in shape: each slot identifier with its stacks. */
    Map<String, NonNullList<ItemStack>> getCurios();

    List<SlotResult> findCurios(String... identifiers);

    List<SlotResult> findCurios(Predicate<ItemStack> filter);

    void setEquippedCurio(String identifier, int index, ItemStack stack);
}
