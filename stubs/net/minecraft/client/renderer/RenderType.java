package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's RenderType (host API): how a texture is drawn, named and keyed by its texture. */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) {
        return new RenderType("armor_cutout_no_cull", texture);
    }

    public static RenderType armorEntityGlint() {
        return new RenderType("armor_entity_glint", ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_entity.png"));
    }
}
