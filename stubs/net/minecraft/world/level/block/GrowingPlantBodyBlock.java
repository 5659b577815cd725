// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantBodyBlock: the stem part that turns back into a head at its end.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock {
    protected GrowingPlantBodyBlock(BlockBehaviour.Properties properties, Direction direction, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties, direction, shape, scheduleFluidTicks);
    }

    protected BlockState m_142644_(BlockState oldState, BlockState newState) {
        return newState;
    }

    @Override
    protected BlockState grownInto(BlockState state, BlockState neighbor) {
        // Uses the head's default state, where Minecraft places a head with a random age.
        return neighbor.m_60713_(this) || neighbor.m_60713_(m_7272_()) ? state : m_142644_(state, m_7272_().m_49966_());
    }

    @Override
    protected Block m_7777_() {
        return this;
    }
}
