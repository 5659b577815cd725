// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.AirAndWaterRandomPos: a random free spot in a direction.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirAndWaterRandomPos {
    public static Vec3 m_148357_(PathfinderMob mob, int radius, int yRange, int y, double x, double z, double amplitude) {
        return RandomPos.generate(mob, radius, yRange, y, x, z, amplitude, pos -> pos);
    }
}
