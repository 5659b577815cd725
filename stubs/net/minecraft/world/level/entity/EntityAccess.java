// Stand-in for Minecraft's net.minecraft.world.level.entity.EntityAccess: what the level's entity storage reads.
package net.minecraft.world.level.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public interface EntityAccess {
    BlockPos m_20183_();

    AABB getBoundingBox();
}
