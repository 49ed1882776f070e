/*
 * Attaches Curios renderers to curio items by registry id during client setup. register() lists
 * forty-nine pairs of an id and a renderer constructor, and each id is turned into a resource
 * location with TacticalGear.id and looked up in the item registry. An id whose item is not
 * registered comes back as Items.AIR and is skipped, so its renderer goes unused instead of
 * failing. ClientSetup.clientSetup calls register() once, after items exist.
 */
package net.welratra.tacticalgear.client;

import java.util.function.Supplier;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.client.renderer.ArcticbRenderer;
import net.welratra.tacticalgear.client.renderer.AtacsBalaclavaRenderer;
import net.welratra.tacticalgear.client.renderer.AtacsuniformRenderer;
import net.welratra.tacticalgear.client.renderer.BandageRenderer;
import net.welratra.tacticalgear.client.renderer.BandagevpRenderer;
import net.welratra.tacticalgear.client.renderer.BlackbalaclavaRenderer;
import net.welratra.tacticalgear.client.renderer.BlackhikingbackpackRenderer;
import net.welratra.tacticalgear.client.renderer.BlackskullbalaclavaRenderer;
import net.welratra.tacticalgear.client.renderer.BlacktacticalbackpackRenderer;
import net.welratra.tacticalgear.client.renderer.BrownarafatkaRenderer;
import net.welratra.tacticalgear.client.renderer.GlovesblackRenderer;
import net.welratra.tacticalgear.client.renderer.GorkaUniformRenderer;
import net.welratra.tacticalgear.client.renderer.GrayurbanaRenderer;
import net.welratra.tacticalgear.client.renderer.GreenarafatkaRenderer;
import net.welratra.tacticalgear.client.renderer.GreenbalaklavaRenderer;
import net.welratra.tacticalgear.client.renderer.GreenhikingbackpackRenderer;
import net.welratra.tacticalgear.client.renderer.GreenmsRenderer;
import net.welratra.tacticalgear.client.renderer.GreentacticalbackpackRenderer;
import net.welratra.tacticalgear.client.renderer.GreenuniformRenderer;
import net.welratra.tacticalgear.client.renderer.MhalataksRenderer;
import net.welratra.tacticalgear.client.renderer.MulticamBalaclavaRenderer;
import net.welratra.tacticalgear.client.renderer.MulticamhikingbackpackRenderer;
import net.welratra.tacticalgear.client.renderer.MulticamuniformRenderer;
import net.welratra.tacticalgear.client.renderer.RPSSmiershRenderer;
import net.welratra.tacticalgear.client.renderer.Rpsatacsmod1Renderer;
import net.welratra.tacticalgear.client.renderer.Rpsblackmod1Renderer;
import net.welratra.tacticalgear.client.renderer.Rpsmulticammod1Renderer;
import net.welratra.tacticalgear.client.renderer.SportsbagRenderer;
import net.welratra.tacticalgear.client.renderer.SportsuniformRenderer;
import net.welratra.tacticalgear.client.renderer.TacticalglassesRenderer;
import net.welratra.tacticalgear.client.renderer.TacticalglasseswithoutrimRenderer;
import net.welratra.tacticalgear.client.renderer.TacticalglasseswithoutrimredRenderer;
import net.welratra.tacticalgear.client.renderer.TacticalglassesyellowRenderer;
import net.welratra.tacticalgear.client.renderer.TarkovsevenRenderer;
import net.welratra.tacticalgear.client.renderer.TarkovsixRenderer;
import net.welratra.tacticalgear.client.renderer.TarkovtreeRenderer;
import net.welratra.tacticalgear.client.renderer.UniformarcticbaseRenderer;
import net.welratra.tacticalgear.client.renderer.UniformblackcamouflageRenderer;
import net.welratra.tacticalgear.client.renderer.UniformblacktigerRenderer;
import net.welratra.tacticalgear.client.renderer.UniformcityoperationRenderer;
import net.welratra.tacticalgear.client.renderer.UniformemrRenderer;
import net.welratra.tacticalgear.client.renderer.UniformforesterRenderer;
import net.welratra.tacticalgear.client.renderer.UniformgreencifraRenderer;
import net.welratra.tacticalgear.client.renderer.UniformgreenmulticamRenderer;
import net.welratra.tacticalgear.client.renderer.UniformpmcstrikerRenderer;
import net.welratra.tacticalgear.client.renderer.UniformtigrRenderer;
import net.welratra.tacticalgear.client.renderer.UrbanahikingbackpackRenderer;
import net.welratra.tacticalgear.client.renderer.VidraRenderer;
import net.welratra.tacticalgear.client.renderer.WhitearafatkaRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/** Registers a Curios renderer for each curio item that is present in the item registry. */
public final class CurioRenderers {

    /**
     * Called from ClientSetup.clientSetup. Called before the item registry is filled, every lookup
     * would return Items.AIR and nothing would be registered.
     */
    public static void register() {
        // Each string must match the registered item's path exactly, underscores included, because
        // it is looked up as it stands. An id spelled differently from its item's path yields no
        // renderer and raises no error.
        register("greentacticalbackpack", GreentacticalbackpackRenderer::new);
        register("blacktacticalbackpack", BlacktacticalbackpackRenderer::new);
        register("greenhikingbackpack", GreenhikingbackpackRenderer::new);
        register("multicamhikingbackpack", MulticamhikingbackpackRenderer::new);
        register("urbanahikingbackpack", UrbanahikingbackpackRenderer::new);
        register("blackhikingbackpack", BlackhikingbackpackRenderer::new);
        register("sportsbag", SportsbagRenderer::new);
        register("tarkovtree", TarkovtreeRenderer::new);
        register("tarkovsix", TarkovsixRenderer::new);
        register("tarkovseven", TarkovsevenRenderer::new);
        register("vidra", VidraRenderer::new);
        // The id and the renderer class name differ in spelling and casing here. Only the string
        // matters for the lookup, and the constructor reference just has to produce an
        // ICurioRenderer.
        register("rps_smiersh", RPSSmiershRenderer::new);
        register("rpsatacsmod_1", Rpsatacsmod1Renderer::new);
        register("rpsblackmod_1", Rpsblackmod1Renderer::new);
        register("rpsmulticammod_1", Rpsmulticammod1Renderer::new);
        register("greenuniform", GreenuniformRenderer::new);
        register("atacsuniform", AtacsuniformRenderer::new);
        register("gorka_uniform", GorkaUniformRenderer::new);
        register("sportsuniform", SportsuniformRenderer::new);
        register("grayurbana", GrayurbanaRenderer::new);
        register("multicamuniform", MulticamuniformRenderer::new);
        register("uniformgreenmulticam", UniformgreenmulticamRenderer::new);
        register("uniformgreencifra", UniformgreencifraRenderer::new);
        register("uniformarcticbase", UniformarcticbaseRenderer::new);
        register("uniformblacktiger", UniformblacktigerRenderer::new);
        register("uniformemr", UniformemrRenderer::new);
        register("uniformpmcstriker", UniformpmcstrikerRenderer::new);
        register("uniformtigr", UniformtigrRenderer::new);
        register("uniformblackcamouflage", UniformblackcamouflageRenderer::new);
        register("uniformforester", UniformforesterRenderer::new);
        register("uniformcityoperation", UniformcityoperationRenderer::new);
        // Each call is independent, so reordering or removing a line changes only the one item it
        // names.
        register("glovesblack", GlovesblackRenderer::new);
        register("mhalataks", MhalataksRenderer::new);
        register("tacticalglasses", TacticalglassesRenderer::new);
        register("tacticalglasseswithoutrim", TacticalglasseswithoutrimRenderer::new);
        register("tacticalglassesyellow", TacticalglassesyellowRenderer::new);
        register("tacticalglasseswithoutrimred", TacticalglasseswithoutrimredRenderer::new);
        // Some ids carry underscores and some do not, as with "atacs_balaclava" next to
        // "blackbalaclava". Each must match its item's path exactly as written.
        register("atacs_balaclava", AtacsBalaclavaRenderer::new);
        register("multicam_balaclava", MulticamBalaclavaRenderer::new);
        register("blackbalaclava", BlackbalaclavaRenderer::new);
        register("blackskullbalaclava", BlackskullbalaclavaRenderer::new);
        register("whitearafatka", WhitearafatkaRenderer::new);
        register("brownarafatka", BrownarafatkaRenderer::new);
        register("greenarafatka", GreenarafatkaRenderer::new);
        register("greenbalaklava", GreenbalaklavaRenderer::new);
        register("greenms", GreenmsRenderer::new);
        register("arcticb", ArcticbRenderer::new);
        // "bandage" and "bandagevp" are separate ids, so each resolves to its own item and gets
        // its own renderer.
        register("bandage", BandageRenderer::new);
        register("bandagevp", BandagevpRenderer::new);
    }

    /**
     * Resolves one id and, when the item exists, registers the supplier with Curios. The supplier
     * is passed instead of a renderer instance, so constructing the renderer is left to the Curios
     * registry.
     */
    private static void register(String id, Supplier<ICurioRenderer> supplier) {
        // BuiltInRegistries.ITEM returns Items.AIR for an unknown key rather than null, which is
        // why the check below compares against AIR.
        Item item = BuiltInRegistries.ITEM.get(TacticalGear.id(id));
        // Skipping AIR keeps a renderer from being bound to the air item when an id is absent from
        // the registry.
        if (item != Items.AIR) {
            CuriosRendererRegistry.register(item, supplier);
        }
    }

    /**
     * Private constructor, since the class is used only through its static register().
     */
    private CurioRenderers() {
    }
}
