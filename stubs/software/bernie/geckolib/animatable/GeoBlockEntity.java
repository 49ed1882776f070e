package software.bernie.geckolib.animatable;

/** Stand-in for GeckoLib's GeoBlockEntity (library API): a block entity drawn through GeckoLib. */
public interface GeoBlockEntity extends GeoAnimatable {
}
