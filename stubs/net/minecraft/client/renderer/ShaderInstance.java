// Stand-in for Minecraft's net.minecraft.client.renderer.ShaderInstance: a named shader.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {}
