// Stand-in for Minecraft's net.minecraft.world.level.block.FenceGateBlock: a gate that opens by hand and joins fences.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class FenceGateBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;

    public FenceGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(OPEN, false));
    }

    public static boolean connectsToDirection(BlockState state, Direction direction) {
        return state.m_61143_(f_54117_).getAxis() == direction.getClockWise().getAxis();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_54117_, context.m_8125_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only flips OPEN, unlike Minecraft, which may also turn an opening gate to the player's
        // facing and plays the gate sound.
        level.m_7731_(pos, state.m_61124_(OPEN, !state.m_61143_(OPEN)), 10);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, OPEN);
    }
}
