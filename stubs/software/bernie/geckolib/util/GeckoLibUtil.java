package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;

/** Stand-in for GeckoLib's GeckoLibUtil (library API). */
public final class GeckoLibUtil {
    /**
     * GeckoLib picks a singleton or instanced cache; this always makes per-id ones.
     */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        return new AnimatableInstanceCache(animatable);
    }

    private GeckoLibUtil() {
    }
}
