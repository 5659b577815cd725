// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: keeps the shader state set for drawing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_157427_(Supplier<ShaderInstance> supplier) {} // no GPU: shader and colour have no effect

    public static void m_157429_(float red, float green, float blue, float alpha) {}

    public static void m_157456_(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }

    public static ResourceLocation getShaderTexture(int unit) { return shaderTextures[unit]; } // stand-in: the location, not a GL id
}
