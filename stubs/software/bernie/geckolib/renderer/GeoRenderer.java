package software.bernie.geckolib.renderer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * Stand-in for GeckoLib's GeoRenderer (library API). Drawing loads the model resource (a missing
 * one fails), starts the animatable's animation manager, and asks for the buffer of the renderer's
 * render type with the model's texture. The stand-in does not tessellate the bones.
 */
public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    T getAnimatable();

    default ResourceLocation getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable, this);
    }

    default RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityCutoutNoCull(texture);
    }

    default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, float partialTick, int packedLight) {
        GeoModel<T> model = getGeoModel();
        model.getBakedModel(model.getModelResource(animatable, this));
        // Manager id 0 is always used here, so every instance shares one manager; GeckoLib asks
        // the renderer for each animatable's own instance id.
        animatable.getAnimatableInstanceCache().getManagerForId(0L);
        ResourceLocation texture = getTextureLocation(animatable);
        poseStack.pushPose();
        bufferSource.getBuffer(getRenderType(animatable, texture, bufferSource, partialTick));
        poseStack.popPose();
    }
}
