/*
 * Registers two creative tabs. The gear tab lists every generated armor item, followed by the
 * helmet multitool, the two helmet modules and the workbench item. The curios tab lists every
 * curio item. Each tab's icon is the first entry of the matching list from ModItems, so
 * registration order there sets both the icon and the order of entries.
 */
package net.welratra.tacticalgear.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "caps_awim_tactical_gear_rework");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GEAR =
            TABS.register("gear", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.caps_awim_tactical_gear_rework.gear"))
                    .icon(() -> new ItemStack(firstArmor()))
                    .displayItems((parameters, output) -> {
                        // This lambda runs when the tab's contents are built, after registration,
                        // so calling get() on each holder returns a bound item.
                        for (var item : ModItems.armorItems()) {
                            output.accept(item.get());
                        }
                        // These four are added after the loop, so they always come after all armor
                        // in the tab.
                        output.accept(ModItems.HELMET_MULTITOOL.get());
                        output.accept(ModItems.NVG_MODULE.get());
                        output.accept(ModItems.GAS_MASK_MODULE.get());
                        output.accept(ModItems.GEAR_WORKBENCH.get());
                    })
                    .build());

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CURIOS =
            TABS.register("curios", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.caps_awim_tactical_gear_rework.curios"))
                    .icon(() -> new ItemStack(firstCurio()))
                    .displayItems((parameters, output) -> {
                        for (var item : ModItems.curioItems()) {
                            output.accept(item.get());
                        }
                    })
                    .build());

    /**
     * The icon supplier is lazy, so this runs only when the icon is needed. get(0) throws
     * IndexOutOfBoundsException on an empty list. With the current registrations the curio icon is
     * greentacticalbackpack, the first curio registered.
     */
    private static Item firstCurio() {
        return ModItems.curioItems().get(0).get();
    }

    private static Item firstArmor() {
        return ModItems.armorItems().get(0).get();
    }

    private ModCreativeTabs() {}
}
