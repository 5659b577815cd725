package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.init.ModItems;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Shared by the keptris vine and its end, as the game's CaveVines is by the cave vines. BERRIES
 * is the very property CaveVines.f_152949_, so states set through either name agree.
 */
public interface KeptrisVineResource {
    VoxelShape SHAPE = Block.box(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);
    BooleanProperty BERRIES = CaveVines.f_152949_;

    /**
     * With berries: a KEPTRIS_FLOWER pops out, the pick sound plays and BERRIES is cleared.
     * Without: PASS and nothing changes.
     */
    static InteractionResult use(BlockState state, Level level, BlockPos pos) {
        if (state.m_61143_(BERRIES)) {
            Block.m_49840_(level, pos, new ItemStack(ModItems.KEPTRIS_FLOWER.get(), 1));
            level.playSound(null, pos, SoundEvents.CAVE_VINES_PICK_BERRIES, SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
            level.m_7731_(pos, state.m_61124_(BERRIES, false), Block.UPDATE_CLIENTS);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    /**
     * Light for m_60953_: the given level while BERRIES is true, else 0.
     */
    static ToIntFunction<BlockState> emission(int light) {
        return (state) -> state.m_61143_(BERRIES) ? light : 0;
    }
}
