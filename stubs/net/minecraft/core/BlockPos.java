// Stand-in for Minecraft's net.minecraft.core.BlockPos: a block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vec3 vec) {
        this(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    public BlockPos(Vec3i vec) {
        this(vec.x, vec.y, vec.z);
    }

    @Override
    public BlockPos m_7918_(int dx, int dy, int dz) {
        // Always makes a new position, even for a zero offset, where Minecraft returns this same
        // instance.
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_142082_(int dx, int dy, int dz) {
        return m_7918_(dx, dy, dz);
    }

    public BlockPos offset(Vec3i v) {
        return m_7918_(v.x, v.y, v.z);
    }

    @Override
    public BlockPos m_5484_(Direction direction, int n) {
        return (BlockPos) super.m_5484_(direction, n);
    }

    @Override
    public BlockPos m_121945_(Direction direction) {
        return m_5484_(direction, 1);
    }

    @Override
    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    @Override
    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    @Override
    public BlockPos m_7495_() {
        return m_6625_(1);
    }

    @Override
    public BlockPos m_6625_(int n) {
        return m_7918_(0, -n, 0);
    }

    @Override
    public BlockPos m_122012_() {
        return m_122013_(1);
    }

    @Override
    public BlockPos m_122013_(int n) {
        return m_7918_(0, 0, -n);
    }

    @Override
    public BlockPos m_122019_() {
        return m_122020_(1);
    }

    public BlockPos m_142128_() {
        return m_122019_();
    }

    @Override
    public BlockPos m_122020_(int n) {
        return m_7918_(0, 0, n);
    }

    @Override
    public BlockPos m_122024_() {
        return m_122025_(1);
    }

    @Override
    public BlockPos m_122025_(int n) {
        return m_7918_(-n, 0, 0);
    }

    @Override
    public BlockPos m_122029_() {
        return m_122030_(1);
    }

    public BlockPos m_142126_() {
        return m_122029_();
    }

    @Override
    public BlockPos m_122030_(int n) {
        return m_7918_(n, 0, 0);
    }

    public BlockPos immutable() {
        return this;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos set(Vec3i v) {
            return set(v.x, v.y, v.z);
        }

        public MutableBlockPos move(Direction d) {
            return set(x + d.m_122429_(), y + d.getStepY(), z + d.m_122431_());
        }

        public MutableBlockPos move(int dx, int dy, int dz) {
            return set(x + dx, y + dy, z + dz);
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(x, y, z);
        }
    }
}
