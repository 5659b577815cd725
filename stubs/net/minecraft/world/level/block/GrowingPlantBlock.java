// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantBlock: a plant of a head and body blocks growing one way.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction f_53859_;
    protected final VoxelShape shape;

    protected GrowingPlantBlock(BlockBehaviour.Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties);
        this.f_53859_ = growthDirection;
        this.shape = shape;
    }

    // the neighbour update of the block on the growth side
    protected BlockState grownInto(BlockState state, BlockState neighbor) {
        return state;
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Becomes air at once, where Minecraft schedules a tick; with no survival check here,
        // canSurvive is true unless overridden.
        if (direction == f_53859_.m_122424_() && !state.canSurvive(level, pos)) return Blocks.f_50016_.m_49966_();
        return direction == f_53859_ ? grownInto(state, neighbor) : state;
    }

    protected boolean m_142209_(BlockState state) {
        return true;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }

    protected abstract GrowingPlantHeadBlock m_7272_();

    protected abstract Block m_7777_();
}
