/*
 * A block built on LeavesBlock that adds a horizontal FACING property to the three inherited leaf
 * properties. The constructor fixes its material, sounds, light level and behaviour flags, then
 * sets a default state. Placement starts from that default and only picks FACING from the placing
 * context. Rotation and mirroring change FACING alone, so DISTANCE, PERSISTENT and WATERLOGGED
 * keep their values through those transforms.
 */
package com.melbetor.helpfulfaeries.block;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;

/**
 * Extends LeavesBlock but adds FACING. Its state therefore holds four properties, and all four
 * must stay listed in m_7926_.
 */
public class BlockKeptrisFlower extends LeavesBlock {

    /**
     * FACING reuses HorizontalDirectionalBlock's property, and the other three fields point at
     * existing BlockStateProperties constants rather than creating new properties.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final IntegerProperty DISTANCE = BlockStateProperties.f_61414_;
    public static final BooleanProperty PERSISTENT = BlockStateProperties.f_61447_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public BlockKeptrisFlower() {
        // The light lambda returns 14 for every state, and the predicates passed to m_60922_,
        // m_60960_ and m_60971_ return false for every input.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56739_).m_60913_(1.0F, 10.0F).m_60955_().m_60910_().m_60953_(state -> 14).m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56760_).m_60922_((state, level, pos, entityType) -> false).m_60960_((s, r, p) -> false).m_60971_((s, r, p) -> false));
        // Default state: FACING NORTH, DISTANCE 7, PERSISTENT false and WATERLOGGED false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(DISTANCE, 7).m_61124_(PERSISTENT, false).m_61124_(WATERLOGGED, false));
    }

    /**
     * Starts from the default state, so a newly placed block has DISTANCE 7 and PERSISTENT and
     * WATERLOGGED false; FACING becomes m_122424_ applied to the context's m_8125_ direction.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Returns MODEL for every state, whatever its FACING.
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING is passed through the rotation; every other property is copied unchanged
        // from the given state.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Reads FACING, lets the mirror turn it into a rotation, and hands that to the state's
        // m_60717_ instead of setting FACING directly.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Lists the inherited DISTANCE, PERSISTENT and WATERLOGGED alongside FACING. Dropping any
        // breaks the default state built in the constructor.
        builder.m_61104_(FACING, DISTANCE, PERSISTENT, WATERLOGGED);
    }
}
