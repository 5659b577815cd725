// Stand-in for Mojang's com.mojang.math.Quaternion: a rotation.
package com.mojang.math;

public class Quaternion {
    /**
     * Final; Mojang's quaternion changes in place.
     */
    final float i, j, k, r;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) Math.PI / 180.0F;
        float s = (float) Math.sin(angle / 2.0F);
        this.i = axis.x * s; this.j = axis.y * s; this.k = axis.z * s;
        this.r = (float) Math.cos(angle / 2.0F);
    }
}
