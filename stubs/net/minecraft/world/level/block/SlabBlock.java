// Stand-in for Minecraft's net.minecraft.world.level.block.SlabBlock: a half block that doubles when a second slab is put in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.SLAB_TYPE;

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(TYPE, SlabType.BOTTOM));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        SlabType type = state.m_61143_(TYPE);
        return type == SlabType.DOUBLE ? Shapes.block() : type == SlabType.TOP ? Block.box(0, 8, 0, 16, 16, 16) : Block.box(0, 0, 0, 16, 8, 16);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        BlockState there = context.getLevel().m_8055_(pos);
        if (there.m_60713_(this)) return there.m_61124_(TYPE, SlabType.DOUBLE);
        Direction face = context.getClickedFace();
        boolean top = face == Direction.DOWN || face != Direction.UP && context.getClickLocation().f_82480_ - pos.m_123342_() > 0.5;
        return m_49966_().m_61124_(TYPE, top ? SlabType.TOP : SlabType.BOTTOM);
    }

    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        SlabType type = state.m_61143_(TYPE);
        if (type == SlabType.DOUBLE || context.getItemInHand().m_41720_() != m_5456_()) return false;
        // Only the top face of a bottom slab or the bottom face of a top slab counts, unlike
        // Minecraft, which also accepts a side click on the slab's empty half.
        return !context.replacingClickedOnBlock() || context.getClickedFace() == (type == SlabType.BOTTOM ? Direction.UP : Direction.DOWN);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(TYPE);
    }
}
