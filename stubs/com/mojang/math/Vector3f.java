// Stand-in for Mojang's com.mojang.math.Vector3f: a float vector and the unit axes.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f XP = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f ZP = new Vector3f(0.0F, 0.0F, 1.0F);
    /**
     * Final, though Mojang's Vector3f can be changed in place.
     */
    final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public Quaternion m_122270_(float radians) { return new Quaternion(this, radians, false); }

    public Quaternion rotationDegrees(float degrees) { return new Quaternion(this, degrees, true); }
}
