/*
 * Registers the mod's four menu types: gear workbench, helmet modules, armor crafting and
 * backpack. Each is built with IMenuTypeExtension.create, whose factory receives the window id,
 * the player inventory and the extra data buffer sent when the menu opens, so each referenced
 * constructor must take those three arguments.
 */
package net.welratra.tacticalgear.registry;

import net.welratra.tacticalgear.menu.ArmorCraftingMenu;
import net.welratra.tacticalgear.menu.BackpackMenu;
import net.welratra.tacticalgear.menu.GearWorkbenchMenu;
import net.welratra.tacticalgear.menu.HelmetModulesMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "caps_awim_tactical_gear_rework");

    /**
     * The menu name armor_customization differs from the workbench block's name
     * sustomizationtable, and the two are separate registry entries.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<GearWorkbenchMenu>> GEAR_WORKBENCH =
            MENUS.register("armor_customization", () -> IMenuTypeExtension.create(GearWorkbenchMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<HelmetModulesMenu>> HELMET_MODULES =
            MENUS.register("helmetmodules", () -> IMenuTypeExtension.create(HelmetModulesMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ArmorCraftingMenu>> ARMOR_CRAFTING =
            MENUS.register("armor_crafting", () -> IMenuTypeExtension.create(ArmorCraftingMenu::new));

    /**
     * This menu type is separate from BackpackItem, whose slot count is set in ModItems.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> BACKPACK =
            MENUS.register("backpack", () -> IMenuTypeExtension.create(BackpackMenu::new));

    private ModMenus() {}
}
