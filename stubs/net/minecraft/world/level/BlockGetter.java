// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: reads blocks and block entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    BlockEntity m_7702_(BlockPos pos);

    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 step = context.getTo().subtract(from);
        // Samples about ten points per block of ray, not Minecraft's exact traversal, and reports
        // every hit on face UP.
        int steps = Math.max(1, (int) Math.ceil(step.length() * 10));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.add(step.scale((double) i / steps));
            BlockPos pos = new BlockPos(at);
            if (pos.equals(last)) continue;
            last = pos;
            var shape = m_8055_(pos).m_60812_(this, pos);
            if (!shape.m_83281_()) return new BlockHitResult(at, net.minecraft.core.Direction.UP, pos, false);
        }
        return BlockHitResult.miss(context.getTo(), net.minecraft.core.Direction.UP, new BlockPos(context.getTo()));
    }
}
