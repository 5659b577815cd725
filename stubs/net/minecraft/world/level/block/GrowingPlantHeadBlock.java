// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantHeadBlock: the growing tip that leaves body blocks behind.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Has no placement override, so it does not pick the random starting age Minecraft gives a placed
 * head.
 */
public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_25;
    private final double growPerTickProbability;

    protected GrowingPlantHeadBlock(BlockBehaviour.Properties properties, Direction direction, VoxelShape shape, boolean scheduleFluidTicks, double growPerTickProbability) {
        super(properties, direction, shape, scheduleFluidTicks);
        this.growPerTickProbability = growPerTickProbability;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos next = pos.m_121945_(f_53859_);
        if (state.m_61143_(AGE) < 25 && random.m_188500_() < growPerTickProbability && canGrowInto(level.m_8055_(next))) {
            level.m_46597_(next, getGrowIntoState(state, random));
        }
    }

    protected BlockState getGrowIntoState(BlockState state, RandomSource random) {
        return state.m_61124_(AGE, state.m_61143_(AGE) + 1);
    }

    @Override
    protected BlockState grownInto(BlockState state, BlockState neighbor) {
        return neighbor.m_60713_(this) || neighbor.m_60713_(m_7777_()) ? updateBodyAfterConvertedFromHead(state, m_7777_().m_49966_()) : state;
    }

    protected BlockState updateBodyAfterConvertedFromHead(BlockState head, BlockState body) {
        return body;
    }

    protected abstract boolean canGrowInto(BlockState state);

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        return this;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
