// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.AirRandomPos: a random free spot toward a target.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirRandomPos {
    public static Vec3 m_148387_(PathfinderMob mob, int radius, int yRange, int y, Vec3 towards, double amplitude) {
        return RandomPos.generate(mob, radius, yRange, y, towards.f_82479_ - mob.m_20185_(), towards.f_82481_ - mob.m_20189_(), amplitude, pos -> pos);
    }
}
