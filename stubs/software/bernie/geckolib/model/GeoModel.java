package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

/** Stand-in for GeckoLib's GeoModel (library API): where an animatable's model, texture and animations are. */
public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new ConcurrentHashMap<>();

    @Deprecated
    public abstract ResourceLocation getModelResource(T animatable);

    public ResourceLocation getModelResource(T animatable, @Nullable GeoRenderer<T> renderer) {
        return getModelResource(animatable);
    }

    @Deprecated
    public abstract ResourceLocation getTextureResource(T animatable);

    public ResourceLocation getTextureResource(T animatable, @Nullable GeoRenderer<T> renderer) {
        return getTextureResource(animatable);
    }

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** Loads assets/&lt;namespace&gt;/&lt;path&gt; once; a model file that does not exist fails. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        return BAKED.computeIfAbsent(location, GeoModel::load);
    }

    private static BakedGeoModel load(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new RuntimeException("Unable to find model file: " + location);
            }
            // Only the first geometry entry is read, and only its bone names are kept; cubes,
            // pivots and parents are dropped. The cache is never cleared, whereas GeckoLib bakes
            // its models again on every resource reload.
            JsonObject geometry = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            List<String> bones = new ArrayList<>();
            for (JsonElement bone : geometry.getAsJsonArray("bones")) {
                bones.add(bone.getAsJsonObject().get("name").getAsString());
            }
            return new BakedGeoModel(bones);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
