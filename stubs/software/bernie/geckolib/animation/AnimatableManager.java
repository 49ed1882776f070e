package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** Stand-in for GeckoLib's AnimatableManager (library API): asks the animatable for its controllers when first used. */
public class AnimatableManager<T extends GeoAnimatable> {
    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar());
    }

    /** Stand-in: the stand-in runs no animation, so it takes no controllers. */
    public static final class ControllerRegistrar {
    }
}
