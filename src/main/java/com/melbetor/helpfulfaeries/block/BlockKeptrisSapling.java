/*
 * Sapling that accepts only the FAERIE_ALTAR block as ground: m_6266_ tests one state against the
 * altar, and m_7898_ applies that test to the block below pos.
 */
package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockKeptrisSapling extends SaplingBlock {


    public BlockKeptrisSapling(AbstractTreeGrower grower, BlockBehaviour.Properties properties) {
        super(grower, properties);
    }

    /**
     * True only for the altar block; the level and position arguments are never read.
     */
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(ModBlocks.FAERIE_ALTAR.get());
    }

    /**
     * Both branches test the state below pos against the altar. When state is already this sapling
     * the test is written inline; otherwise it goes through m_6266_, so an override of m_6266_
     * changes only the second path.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        if (state.m_60734_() == this) {
            return level.m_8055_(blockpos).m_60713_(ModBlocks.FAERIE_ALTAR.get());
        } else {
            // Not placed yet: check the block below as a placement target
            return this.m_6266_(level.m_8055_(blockpos), level, blockpos);
        }
    }
}
