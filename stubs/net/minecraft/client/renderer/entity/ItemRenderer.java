package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * Stand-in for Minecraft's ItemRenderer (host API): draws an item through its custom renderer when
 * its item model (assets/&lt;ns&gt;/models/item/&lt;id&gt;.json) has the parent builtin/entity; other
 * models draw nothing here.
 */
public class ItemRenderer {
    /** Whether each item's model has the parent builtin/entity, read once per item as the game does. */
    private static final Map<ResourceLocation, Boolean> BUILT_IN_ENTITY = new ConcurrentHashMap<>();

    /** The armour buffer; with foil, every vertex also goes to the glint buffer. */
    public static VertexConsumer getArmorFoilBuffer(MultiBufferSource bufferSource, RenderType renderType, boolean hasFoil) {
        VertexConsumer base = bufferSource.getBuffer(renderType);
        if (!hasFoil) {
            return base;
        }
        VertexConsumer glint = bufferSource.getBuffer(RenderType.armorEntityGlint());
        return (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> {
            glint.addVertex(x, y, z, color, u, v, overlay, light, nx, ny, nz);
            base.addVertex(x, y, z, color, u, v, overlay, light, nx, ny, nz);
        };
    }

    /**
     * Ignores level and seed, and skips the display transform and centring translate the game
     * applies before calling the custom renderer.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (!BUILT_IN_ENTITY.computeIfAbsent(id, ItemRenderer::isBuiltInEntityModel)) {
            return;
        }
        IClientItemExtensions.of(stack).getCustomRenderer()
                .renderByItem(stack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
    }

    private static boolean isBuiltInEntityModel(ResourceLocation id) {
        String path = "assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json";
        try (InputStream in = ItemRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return false;
            }
            JsonObject model = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Checks only the direct parent; the game follows the parent chain to builtin/entity.
            return model.has("parent") && ResourceLocation.parse(model.get("parent").getAsString())
                    .equals(ResourceLocation.withDefaultNamespace("builtin/entity"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
