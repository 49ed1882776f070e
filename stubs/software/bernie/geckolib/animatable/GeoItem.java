package software.bernie.geckolib.animatable;

/** Stand-in for GeckoLib's GeoItem (library API): an item drawn through GeckoLib. */
public interface GeoItem extends GeoAnimatable {
}
