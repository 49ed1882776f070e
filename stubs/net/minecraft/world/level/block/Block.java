package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Block (host API). */
public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        this.defaultBlockState = new BlockState(this);
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        // Slashes in the path are kept here; Minecraft's description id turns them into dots, as
        // Item does.
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    /** The block item that places this block, or air. */
    @Override
    public Item asItem() {
        for (Item item : BuiltInRegistries.ITEM) {
            if (item instanceof BlockItem blockItem && blockItem.getBlock() == this) {
                return item;
            }
        }
        return Items.AIR;
    }
}
