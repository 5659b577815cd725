// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: hands out the game's shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance positionTexShader = new ShaderInstance("position_tex");

    public static ShaderInstance m_172817_() { return positionTexShader; }
}
