// Stand-in for Minecraft's net.minecraft.client.gui.GuiComponent: draws texture parts, recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public abstract class GuiComponent {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public final List<Blit> blits = new ArrayList<>(); // stand-in: what was drawn

    /**
     * Records the call; the real blit draws a textured quad.
     */
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(RenderSystem.getShaderTexture(0), x, y, u, v, width, height));
    }
}
