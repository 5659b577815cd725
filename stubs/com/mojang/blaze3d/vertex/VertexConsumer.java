// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: takes the vertices of drawn quads.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ);
}
