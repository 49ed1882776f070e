/*
 * Base class for the mod's curio items: an Item that implements the Curios item interface, stacks
 * to one, and defaults to common rarity.
 */
package net.welratra.tacticalgear.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CurioItem extends Item implements ICurioItem {
    public CurioItem() {
        this(Rarity.COMMON);
    }

    public CurioItem(Rarity rarity) {
        super(new Properties()
                .stacksTo(1)
                .rarity(rarity)
        );
    }
}
