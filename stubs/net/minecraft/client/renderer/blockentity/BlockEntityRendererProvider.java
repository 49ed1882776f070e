package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Stand-in for Minecraft's BlockEntityRendererProvider (host API): makes a block entity renderer once models are loaded. */
@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Only the model set here; the game's Context also carries renderers.
     */
    class Context {
        private final EntityModelSet modelSet;

        public Context(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) {
            return modelSet.bakeLayer(location);
        }
    }
}
