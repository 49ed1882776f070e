/*
 * Wires the mod's client side into NeoForge's mod event bus. It attaches armor rendering to
 * catalog items, binds menu types to screens, and registers the workbench block entity renderer
 * and the model layer definitions. During client setup it hands curio renderer registration to
 * CurioRenderers. Catalog sets find their items by "<set id>_<part name>" and skip any that are
 * not registered. Boots that use the baked layer share one lazily built HumanoidModel, while every
 * other set gets its own lazily created GeckoLib renderer.
 */
package net.welratra.tacticalgear.client;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.client.model.Modelboots_hakki_j;
import net.welratra.tacticalgear.client.model.TacticalArmorModel;
import net.welratra.tacticalgear.client.renderer.GearWorkbenchItemRenderer;
import net.welratra.tacticalgear.client.renderer.GearWorkbenchRenderer;
import net.welratra.tacticalgear.client.renderer.TacticalArmorRenderer;
import net.welratra.tacticalgear.client.screen.ArmorCraftingScreen;
import net.welratra.tacticalgear.client.screen.BackpackScreen;
import net.welratra.tacticalgear.client.screen.GearWorkbenchScreen;
import net.welratra.tacticalgear.client.screen.HelmetModulesScreen;
import net.welratra.tacticalgear.item.GeoTacticalArmorItem;
import net.welratra.tacticalgear.registry.ArmorCatalog;
import net.welratra.tacticalgear.registry.ModBlockEntities;
import net.welratra.tacticalgear.registry.ModItems;
import net.welratra.tacticalgear.registry.ModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

@EventBusSubscriber(modid = "caps_awim_tactical_gear_rework", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Item ids are built as set id, underscore, part name, so a set "x" with parts named
        // "helmet" and "boots" looks up "x_helmet" and "x_boots". The item registry returns
        // Items.AIR for an unknown id, so the filter drops parts that were never registered.
        for (ArmorCatalog.SetDef def : ArmorCatalog.SETS) {
            Item[] items = def.parts().stream()
                    .map(t -> BuiltInRegistries.ITEM.get(TacticalGear.id(def.id() + "_" + t.getName())))
                    .filter(i -> i != Items.AIR).toArray(Item[]::new);
            // A set with no registered parts is skipped, so no extensions object is created for
            // it.
            if (items.length == 0) continue;
            // The model is passed as a supplier, so it is built only when the renderer is first
            // needed. All items of one set share this one extensions object and therefore one
            // renderer.
            event.registerItem(extensions(() -> TacticalArmorModel.of(def.geo(), def.texture())), items);
        }

        // Plain sets: the baked boots layer when hasVanillaModel is set, otherwise the generic geo renderer.
        for (ArmorCatalog.PlainSet def : ArmorCatalog.PLAIN_SETS) {
            Item[] items = def.parts().stream()
                    .map(t -> BuiltInRegistries.ITEM.get(TacticalGear.id(def.id() + "_" + t.getName())))
                    .filter(i -> i != Items.AIR).toArray(Item[]::new);
            if (items.length == 0) continue;
            if (def.hasVanillaModel()) {
                event.registerItem(bootsExtensions(), items);
            } else {
                event.registerItem(extensions(() -> TacticalArmorModel.of(def.geo(), def.texture())), items);
            }
        }

        // Workbench item: rendered by a custom item renderer.
        event.registerItem(new IClientItemExtensions() {
            // One item renderer instance is created with this extensions object and returned for
            // every workbench render.
            private final BlockEntityWithoutLevelRenderer renderer = new GearWorkbenchItemRenderer();
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() { return renderer; }
        }, ModItems.GEAR_WORKBENCH.get());
    }

    @SubscribeEvent
    public static void registerMenuScreens(RegisterMenuScreensEvent event) {
        // Each menu type is bound to the constructor of its screen, which the client calls when
        // that menu is opened.
        event.register(ModMenus.GEAR_WORKBENCH.get(), GearWorkbenchScreen::new);
        event.register(ModMenus.HELMET_MODULES.get(), HelmetModulesScreen::new);
        event.register(ModMenus.ARMOR_CRAFTING.get(), ArmorCraftingScreen::new);
        event.register(ModMenus.BACKPACK.get(), BackpackScreen::new);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Runs at client setup, after items are registered, so the registry lookups in
        // CurioRenderers find the curio items rather than Items.AIR.
        CurioRenderers.register();
    }

    @SubscribeEvent
    public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.GEAR_WORKBENCH.get(), GearWorkbenchRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The boots layer must be registered here because bootsModel() bakes this location, and
        // baking a location with no registered definition fails.
        event.registerLayerDefinition(Modelboots_hakki_j.LAYER_LOCATION, Modelboots_hakki_j::createBodyLayer);

        // Curio model layers.
        CurioModelLayers.register(event);
    }

    /**
     * Cached boots model shared by every entity rendered through bootsExtensions(); it stays null
     * until first requested.
     */
    private static HumanoidModel<LivingEntity> bootsModel;

    private static HumanoidModel<LivingEntity> bootsModel() {
        // Built on first request instead of at registration, since baking needs the entity model
        // set, which only holds the layers once layer definitions have been loaded.
        if (bootsModel == null) {
            Modelboots_hakki_j<Entity> boots = new Modelboots_hakki_j<>(
                    Minecraft.getInstance().getEntityModels().bakeLayer(Modelboots_hakki_j.LAYER_LOCATION));
            var empty = new ModelPart(Collections.emptyList(), Collections.emptyMap());
            // HumanoidModel looks up all seven of these named children in its constructor. The
            // parts without geometry therefore get one shared empty ModelPart, and only the legs
            // come from the baked boots model.
            ModelPart root = new ModelPart(Collections.emptyList(), Map.<String, ModelPart>of(
                    "left_leg", boots.left, "right_leg", boots.rght,
                    "head", empty, "hat", empty, "body", empty, "right_arm", empty, "left_arm", empty));
            bootsModel = new HumanoidModel<>(root);
        }
        return bootsModel;
    }

    /**
     * Armor extensions that render the baked boots layer as a humanoid model in which only the
     * legs carry geometry; every other part is empty.
     */
    private static IClientItemExtensions bootsExtensions() {
        return new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                HumanoidModel<LivingEntity> model = bootsModel();
                // Because one model instance is shared, these pose flags are overwritten on every
                // call to match the entity being rendered at that moment.
                model.crouching = livingEntity.isShiftKeyDown();
                model.riding = original.riding;
                model.young = livingEntity.isBaby();
                return model;
            }
        };
    }

    private static IClientItemExtensions extensions(Supplier<GeoModel<GeoTacticalArmorItem>> model) {
        return new IClientItemExtensions() {
            // Created on the first armor render call rather than when the extensions object is
            // built, then reused for every later call on the items this object was registered for.
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (renderer == null) {
                    renderer = new TacticalArmorRenderer(model.get());
                }
                // Loads the current entity, stack, slot and base model into the renderer before it
                // is returned as the armor model.
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        };
    }

    /**
     * Holds only static event handlers, so no instance is ever created.
     */
    private ClientSetup() {
    }
}
