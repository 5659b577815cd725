// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.HoverRandomPos: a random spot a little above the ground.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class HoverRandomPos {
    public static Vec3 m_148465_(PathfinderMob mob, int radius, int yRange, double x, double z, float amplitude, int maxAboveSolid, int minAboveSolid) {
        return RandomPos.generate(mob, radius, yRange, 0, x, z, amplitude,
                pos -> RandomPos.moveUpToAboveSolid(mob.f_19853_, pos, mob.m_217043_().m_188503_(maxAboveSolid - minAboveSolid + 1) + minAboveSolid));
    }
}
