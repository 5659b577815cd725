// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferBuilder: keeps the vertices it is given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>(); // stand-in: x, y, z, alpha of each vertex

    public BufferBuilder(int capacity) {}

    @Override
    public void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        vertices.add(new float[] {x, y, z, alpha});
    }
}
