/*
 * This GeckoLib model returns the same geometry, texture and animation files for every animatable
 * it serves. Each getter ignores its argument.
 */
package net.welratra.tacticalgear.client.model;

import net.welratra.tacticalgear.TacticalGear;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GearWorkbenchModel<T extends GeoAnimatable> extends GeoModel<T> {
	/**
	 * Each path is resolved under this mod's namespace through TacticalGear.id and built once,
	 * shared by every instance of the model.
	 */
	private static final ResourceLocation MODEL = TacticalGear.id("geo/tactical_workbench.geo.json");
	private static final ResourceLocation TEXTURE = TacticalGear.id("textures/block/tactical_workbench_texture.png");
	private static final ResourceLocation ANIMATION = TacticalGear.id("animations/tactical_workbench.animation.json");

	@Override
	public ResourceLocation getModelResource(T animatable) {
		return MODEL;
	}

	@Override
	public ResourceLocation getTextureResource(T animatable) {
		return TEXTURE;
	}

	@Override
	public ResourceLocation getAnimationResource(T animatable) {
		return ANIMATION;
	}
}
