/*
 * Makes the growing tip of the keptris vine. The constructor passes Direction.DOWN, SHAPE and a
 * growth chance of 0.1 to GrowingPlantHeadBlock, and starts at AGE 0 without berries. When the tip
 * grows, its BERRIES value moves onto the body block it leaves, and the new tip starts bare.
 * Right-click and the light level come from KeptrisVineResource, so picking and glow match the
 * vine body. Bone meal only adds berries to this block.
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
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Head of the keptris vine, growing DOWN and leaving KEPTRIS_VINE behind it. Berries, picking,
 * bone meal and light work as on the vine itself.
 */
public class BlockKeptrisVineEnd extends GrowingPlantHeadBlock implements BonemealableBlock, KeptrisVineResource {
    public BlockKeptrisVineEnd() {
        // Glows at 12 with berries and at 0 without.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60977_().m_60910_().m_60953_(KeptrisVineResource.emission(12)).m_60966_().m_60918_(SoundType.f_154664_), Direction.DOWN, SHAPE, false, 0.1D);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0).m_61124_(BERRIES, false));
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos blockpos = pos.m_121945_(this.f_53859_.m_122424_());
        BlockState blockstate = level.m_8055_(blockpos);
        // The same neighbours as BlockKeptrisVine: its own kind, a sturdy face or keptris leaves.
        return blockstate.m_60713_(this) || blockstate.m_60713_(m_7777_()) || blockstate.m_60783_(level, blockpos, this.f_53859_) || blockstate.m_60734_() == ModBlocks.KEPTRIS_LEAVES.get() || blockstate.m_60734_() == ModBlocks.FLOWERING_KEPTRIS_LEAVES.get();
    }

    protected Block m_7777_() {
        return ModBlocks.KEPTRIS_VINE.get();
    }

    protected boolean canGrowInto(BlockState state) {
        return state.m_60795_();
    }

    protected BlockState getGrowIntoState(BlockState state, RandomSource random) {
        // The new end starts bare; the berries stay on the block that becomes vine.
        return super.getGrowIntoState(state, random).m_61124_(BERRIES, false);
    }

    /**
     * Carries BERRIES from the old head onto the body that replaces it. For example, a head with
     * BERRIES true grows one step down: the block left behind keeps true, and the new head gets
     * false from getGrowIntoState.
     */
    protected BlockState updateBodyAfterConvertedFromHead(BlockState head, BlockState body) {
        return body.m_61124_(BERRIES, head.m_61143_(BERRIES));
    }

    @Override
    public ItemStack m_7397_(BlockGetter getter, BlockPos pos, BlockState state) {
        // Returns a KEPTRIS_FLOWER stack in every state.
        return new ItemStack(ModItems.KEPTRIS_FLOWER.get());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Runs on both sides. KeptrisVineResource.use changes the state and drops a flower only
        // when BERRIES is set, and otherwise returns PASS.
        return KeptrisVineResource.use(state, level, pos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // AGE must be listed here alongside BERRIES, because this override does not call the
        // parent's version, which would otherwise add it.
        builder.m_61104_(AGE, BERRIES);
    }

    @Override
    public boolean m_7370_(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal is accepted only while the vine has no berries.
        return !state.m_61143_(BERRIES);
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Once accepted, bone meal always succeeds.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Replaces the parent's growth, so bone meal never lengthens the vine. It only sets
        // BERRIES on this block.
        level.m_7731_(pos, state.m_61124_(BERRIES, true), Block.UPDATE_CLIENTS);
    }
}
