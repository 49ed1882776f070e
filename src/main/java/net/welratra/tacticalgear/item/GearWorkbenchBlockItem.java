/*
 * Block item for the workbench block, made a GeckoLib animatable so a GeckoLib renderer can draw
 * it. It registers no animation controllers.
 */
package net.welratra.tacticalgear.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GearWorkbenchBlockItem extends BlockItem implements GeoItem {
    /**
     * GeckoLib keeps the item's animation state in this cache, which is created once per item
     * object with that item as its owner.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GearWorkbenchBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
