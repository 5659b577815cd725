// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a named draw layer, maybe with a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only name and texture, no shader or draw state.
 */
public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType SOLID = new RenderType("solid", null), CUTOUT = new RenderType("cutout", null);

    public static RenderType solid() { return SOLID; }

    public static RenderType m_110463_() { return CUTOUT; }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
}
