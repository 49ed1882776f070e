/*
 * Holds three fixed resource locations for a GeckoLib armor model, its animation and its texture,
 * and hands back the same ones for every item instance and renderer that asks. The factory derives
 * the model path and the animation path from one base name, so the two files stay paired. The
 * texture path is passed through as given.
 */
package net.welratra.tacticalgear.client.model;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.item.GeoTacticalArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

@SuppressWarnings("deprecation")
public class TacticalArmorModel extends GeoModel<GeoTacticalArmorItem> {
    /**
     * Set once in the constructor; every getter below returns these fields no matter which
     * animatable or renderer is passed in.
     */
    private final ResourceLocation model;
    private final ResourceLocation animation;
    private final ResourceLocation texture;

    public TacticalArmorModel(ResourceLocation model, ResourceLocation animation, ResourceLocation texture) {
        this.model = model;
        this.animation = animation;
        this.texture = texture;
    }

    /**
     * For example, of("vest", "textures/armor/vest.png") yields ids for "geo/vest.geo.json" and
     * "animations/vest.animation.json" plus the texture path unchanged, each built through
     * TacticalGear.id.
     */
    public static TacticalArmorModel of(String geoBase, String texturePath) {
        return new TacticalArmorModel(
                TacticalGear.id("geo/" + geoBase + ".geo.json"),
                TacticalGear.id("animations/" + geoBase + ".animation.json"),
                TacticalGear.id(texturePath)
        );
    }

    @Override
    public ResourceLocation getModelResource(GeoTacticalArmorItem animatable, GeoRenderer<GeoTacticalArmorItem> renderer) {
        return model;
    }

    @Override
    public ResourceLocation getModelResource(GeoTacticalArmorItem animatable) {
        return model;
    }

    @Override
    public ResourceLocation getAnimationResource(GeoTacticalArmorItem animatable) {
        return animation;
    }

    @Override
    public ResourceLocation getTextureResource(GeoTacticalArmorItem animatable, GeoRenderer<GeoTacticalArmorItem> renderer) {
        return texture;
    }

    @Override
    public ResourceLocation getTextureResource(GeoTacticalArmorItem animatable) {
        return texture;
    }
}
