// Stand-in for Mojang's com.mojang.math.Matrix4f: a 4x4 float matrix (row-major).
package com.mojang.math;

import java.util.Arrays;

/**
 * Keeps the sixteen entries in one array rather than Mojang's named fields, and offers far fewer
 * operations, lacking invert and transpose among others.
 */
public final class Matrix4f {
    final float[] m = new float[16];

    public Matrix4f() {}

    public Matrix4f(Matrix4f other) { System.arraycopy(other.m, 0, m, 0, 16); }

    public Matrix4f(Quaternion q) {
        float i = q.i, j = q.j, k = q.k, r = q.r;
        set(0, 0, 1 - 2 * (j * j + k * k)); set(0, 1, 2 * (i * j - k * r)); set(0, 2, 2 * (i * k + j * r));
        set(1, 0, 2 * (i * j + k * r)); set(1, 1, 1 - 2 * (i * i + k * k)); set(1, 2, 2 * (j * k - i * r));
        set(2, 0, 2 * (i * k - j * r)); set(2, 1, 2 * (j * k + i * r)); set(2, 2, 1 - 2 * (i * i + j * j));
        set(3, 3, 1.0F);
    }

    private void set(int row, int col, float v) { m[row * 4 + col] = v; }

    public void setIdentity() { Arrays.fill(m, 0.0F); m[0] = m[5] = m[10] = m[15] = 1.0F; }

    public Matrix4f copy() { return new Matrix4f(this); }

    public void multiply(Matrix4f o) {
        float[] res = new float[16];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++)
                for (int n = 0; n < 4; n++) res[r * 4 + c] += m[r * 4 + n] * o.m[n * 4 + c];
        System.arraycopy(res, 0, m, 0, 16);
    }

    public void multiply(Quaternion q) { multiply(new Matrix4f(q)); }

    public void multiplyWithTranslation(float x, float y, float z) {
        for (int r = 0; r < 4; r++) m[r * 4 + 3] += m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z;
    }

    public static Matrix4f createScaleMatrix(float x, float y, float z) {
        Matrix4f s = new Matrix4f();
        s.m[0] = x; s.m[5] = y; s.m[10] = z; s.m[15] = 1.0F;
        return s;
    }

    @Override
    public boolean equals(Object o) { return o instanceof Matrix4f other && Arrays.equals(m, other.m); }

    @Override
    public int hashCode() { return Arrays.hashCode(m); }
}
