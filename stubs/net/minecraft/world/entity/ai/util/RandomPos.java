// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.RandomPos: random positions near a mob, in a direction.
package net.minecraft.world.entity.ai.util;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RandomPos {
    // Ten tries of an offset within `amplitude` radians of (x, z); the first free block found wins.
    static Vec3 generate(PathfinderMob mob, int radius, int yRange, int yOffset, double x, double z, double amplitude, Function<BlockPos, BlockPos> adjust) {
        RandomSource random = mob.m_217043_();
        for (int i = 0; i < 10; i++) {
            double angle = Math.atan2(z, x) - Math.PI / 2.0D + (2.0D * random.m_188501_() - 1.0D) * amplitude;
            double dist = Math.sqrt(random.m_188500_()) * Math.sqrt(2.0D) * radius;
            double dx = -dist * Math.sin(angle), dz = dist * Math.cos(angle);
            if (Math.abs(dx) > radius || Math.abs(dz) > radius) continue;
            BlockPos pos = adjust.apply(mob.m_20183_().m_7918_((int) dx, random.m_188503_(2 * yRange + 1) - yRange + yOffset, (int) dz));
            // Returns the first free block found, whereas Minecraft scores all ten candidates by
            // the mob's walk-target value and keeps the best.
            if (pos != null && mob.f_19853_.m_46859_(pos)) return Vec3.m_82539_(pos);
        }
        return null;
    }

    static BlockPos moveUpToAboveSolid(Level level, BlockPos pos, int aboveSolidAmount) {
        if (level.m_46859_(pos)) return pos;
        while (!level.m_46859_(pos) && pos.m_123342_() < 320) pos = pos.m_7494_();
        for (int i = 0; i < aboveSolidAmount && level.m_46859_(pos.m_7494_()); i++) pos = pos.m_7494_();
        return pos;
    }
}
