// Stand-in for Minecraft's net.minecraft.world.level.block.FenceBlock: a post that joins fences, gates and solid faces beside it.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * No waterlogged state or post-and-arm shapes here, unlike vanilla.
 */
public class FenceBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH, EAST = BlockStateProperties.EAST, SOUTH = BlockStateProperties.SOUTH, WEST = BlockStateProperties.WEST;

    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(NORTH, false).m_61124_(EAST, false).m_61124_(SOUTH, false).m_61124_(WEST, false));
    }

    /**
     * Joins any FenceBlock and any sturdy face; vanilla keeps wooden and nether-brick fences apart
     * and skips exceptions such as leaves and barriers.
     */
    public boolean connectsTo(BlockState state, boolean sturdy, Direction direction) {
        return state.m_60734_() instanceof FenceBlock || state.m_60734_() instanceof FenceGateBlock && FenceGateBlock.connectsToDirection(state, direction) || sturdy;
    }

    private BlockState connect(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        BlockPos side = pos.m_121945_(direction);
        BlockState there = level.m_8055_(side);
        BooleanProperty property = direction == Direction.NORTH ? NORTH : direction == Direction.EAST ? EAST : direction == Direction.SOUTH ? SOUTH : WEST;
        return state.m_61124_(property, connectsTo(there, there.m_60783_(level, side, direction.m_122424_()), direction.m_122424_()));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = m_49966_();
        for (Direction direction : Direction.horizontals()) state = connect(state, context.getLevel(), context.getClickedPos(), direction);
        return state;
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return direction.getAxis().isHorizontal() ? connect(state, level, pos, direction) : state;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, EAST, SOUTH, WEST);
    }
}
