// Stand-in for Mojang's com.mojang.math.Vector4f: a point transformed by a matrix.
package com.mojang.math;

public class Vector4f {
    private float x, y, z, w;

    public Vector4f(float x, float y, float z, float w) { this.x = x; this.y = y; this.z = z; this.w = w; }

    /**
     * No w() read-out here, unlike Mojang's Vector4f.
     */
    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }

    public void transform(Matrix4f mat) {
        float[] v = {x, y, z, w}, o = new float[4];
        for (int r = 0; r < 4; r++) for (int c = 0; c < 4; c++) o[r] += mat.m[r * 4 + c] * v[c];
        x = o[0]; y = o[1]; z = o[2]; w = o[3];
    }
}
