package software.bernie.geckolib.cache.object;

import java.util.List;

/** Stand-in for GeckoLib's BakedGeoModel (library API): a loaded model; here only its bone names. */
public record BakedGeoModel(List<String> bones) {
}
