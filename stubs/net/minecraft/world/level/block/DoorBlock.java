// Stand-in for Minecraft's net.minecraft.world.level.block.DoorBlock: a two-high door whose halves open together.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike vanilla, there is no hinge side or powered state, so redstone never opens it.
 */
public class DoorBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public DoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(OPEN, false).m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Vanilla also refuses placement at the build height limit; this stub checks only the
        // block above.
        return context.getLevel().m_8055_(context.getClickedPos().m_7494_()).canBeReplaced() ? m_49966_().m_61124_(FACING, context.m_8125_()) : null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Any door opens by hand and plays no sound, unlike vanilla, which refuses iron doors.
        level.m_7731_(pos, state.m_61124_(OPEN, !state.m_61143_(OPEN)), 10);
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        if (direction.getAxis() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            return neighbor.m_60713_(this) && neighbor.m_61143_(HALF) != half ? neighbor.m_61124_(HALF, half) : Blocks.f_50016_.m_49966_();
        }
        return state.canSurvive(level, pos) ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState under = level.m_8055_(pos.m_7495_());
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? under.m_60783_(level, pos.m_7495_(), Direction.UP) : under.m_60713_(this);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? List.of() : super.getDrops(state, builder);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HALF, FACING, OPEN);
    }
}
