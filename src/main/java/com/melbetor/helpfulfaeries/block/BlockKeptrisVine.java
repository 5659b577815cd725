/*
 * Body segment of a plant that grows downward, carrying a BERRIES flag. Light comes from
 * KeptrisVineResource.emission(12), use interactions are handed to KeptrisVineResource.use, and
 * m_7397_ yields a KEPTRIS_FLOWER stack. Its head block is KEPTRIS_VINE_END, and m_142644_ carries
 * BERRIES from an old state onto a new one. Of the BonemealableBlock methods, m_7370_ is true only
 * while BERRIES is false, and m_214148_ then sets BERRIES to true.
 */
package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class BlockKeptrisVine extends GrowingPlantBodyBlock implements BonemealableBlock, KeptrisVineResource {
    public BlockKeptrisVine() {
        // Direction.DOWN goes to the parent constructor together with SHAPE and false.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60977_().m_60910_().m_60953_(KeptrisVineResource.emission(12)).m_60966_().m_60918_(SoundType.f_154664_), Direction.DOWN, SHAPE, false);
        // BERRIES starts false, and it is the only property this class declares in m_7926_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BERRIES, false));
    }

    /**
     * The neighbour checked is one step from pos in the direction m_122424_ gives for f_53859_. If
     * m_142209_ rejects that neighbour the answer is false at once. Otherwise any one of five
     * tests is enough: the head block, the block from m_7777_, the m_60783_ face test toward
     * f_53859_, KEPTRIS_LEAVES or FLOWERING_KEPTRIS_LEAVES.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos blockpos = pos.m_121945_(this.f_53859_.m_122424_());
        BlockState blockstate = level.m_8055_(blockpos);
        if (!m_142209_(blockstate)) {
            return false;
        } else {
            return blockstate.m_60713_(m_7272_()) || blockstate.m_60713_(m_7777_()) || blockstate.m_60783_(level, blockpos, this.f_53859_) || blockstate.m_60734_() == ModBlocks.KEPTRIS_LEAVES.get() || blockstate.m_60734_() == ModBlocks.FLOWERING_KEPTRIS_LEAVES.get();
        }
    }

    /**
     * Casts the registered KEPTRIS_VINE_END block, so a ClassCastException is thrown if that block
     * is not a GrowingPlantHeadBlock.
     */
    protected GrowingPlantHeadBlock m_7272_() {
        return (GrowingPlantHeadBlock) ModBlocks.KEPTRIS_VINE_END.get();
    }

    /**
     * Only BERRIES is taken from oldState; every other value comes from newState.
     */
    protected BlockState m_142644_(BlockState oldState, BlockState newState) {
        return newState.m_61124_(BERRIES, oldState.m_61143_(BERRIES));
    }

    @Override
    public ItemStack m_7397_(BlockGetter getter, BlockPos pos, BlockState state) {
        return new ItemStack(ModItems.KEPTRIS_FLOWER.get());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // All interaction logic is in KeptrisVineResource.use, which gets the state, level and
        // position but not the player, hand or hit.
        return KeptrisVineResource.use(state,level,pos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BERRIES);
    }

    /**
     * True only while BERRIES is false, so a vine that already has berries is turned down; the
     * isClient flag is not read.
     */
    @Override
    public boolean m_7370_(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient) {
        return !state.m_61143_(BERRIES);
    }

    /**
     * Returns true for every input, so no random check happens here.
     */
    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Sets BERRIES to true without neighbour updates and leaves other values as they are. Running it again
        // on a berried vine changes nothing.
        level.m_7731_(pos, state.m_61124_(BERRIES, true), Block.UPDATE_CLIENTS);
    }
}
