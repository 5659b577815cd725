// Stand-in for Minecraft's net.minecraft.core.Vec3i: an integer position.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    protected int x;
    protected int y;
    protected int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    /**
     * Always builds a new Vec3i, even for a zero offset, whereas Minecraft returns the same
     * instance in that case.
     */
    public Vec3i m_7918_(int dx, int dy, int dz) {
        return new Vec3i(x + dx, y + dy, z + dz);
    }

    public Vec3i m_5484_(Direction direction, int n) {
        return m_7918_(direction.m_122429_() * n, direction.getStepY() * n, direction.m_122431_() * n);
    }

    public Vec3i m_121945_(Direction direction) {
        return m_5484_(direction, 1);
    }

    public Vec3i m_7494_() {
        return m_6630_(1);
    }

    public Vec3i m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    public Vec3i m_7495_() {
        return m_6625_(1);
    }

    public Vec3i m_6625_(int n) {
        return m_7918_(0, -n, 0);
    }

    public Vec3i m_122012_() {
        return m_122013_(1);
    }

    public Vec3i m_122013_(int n) {
        return m_7918_(0, 0, -n);
    }

    public Vec3i m_122019_() {
        return m_122020_(1);
    }

    public Vec3i m_122020_(int n) {
        return m_7918_(0, 0, n);
    }

    public Vec3i m_122024_() {
        return m_122025_(1);
    }

    public Vec3i m_122025_(int n) {
        return m_7918_(-n, 0, 0);
    }

    public Vec3i m_122029_() {
        return m_122030_(1);
    }

    public Vec3i m_122030_(int n) {
        return m_7918_(n, 0, 0);
    }

    public double m_123331_(Vec3i other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public int m_123333_(Vec3i other) {
        return Math.abs(x - other.x) + Math.abs(y - other.y) + Math.abs(z - other.z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vec3i o) {
        return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        // Prints "[x, y, z]", unlike Minecraft, whose Vec3i labels each coordinate by name.
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
