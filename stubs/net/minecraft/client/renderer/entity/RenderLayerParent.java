package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's RenderLayerParent (host API): the renderer a layer draws on, and its model. */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    /**
     * The game's interface also declares getTextureLocation.
     */
    M getModel();
}
