package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's LivingEntityRenderer (host API): a renderer with one model shared by every entity it draws. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> implements RenderLayerParent<T, M> {
    protected final M model;

    /**
     * Unlike the game, takes no context or shadow radius.
     */
    protected LivingEntityRenderer(M model) {
        this.model = model;
    }

    @Override
    public M getModel() {
        return model;
    }
}
