package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.init.BlockInit;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/**
 * Log or wood that an axe strips into the block the stripped function gives for it, keeping AXIS.
 * A null from the function means it does not strip.
 */
public class BlockKeptrisLog extends RotatedPillarBlock {
    private final Function<Block, Block> stripped;

    public BlockKeptrisLog(Function<Block, Block> stripped, BlockBehaviour.Properties properties) {
        super(properties);
        this.stripped = stripped;
    }

    public BlockKeptrisLog(BlockBehaviour.Properties properties) {
        // Looks the map up at use time, after BlockInit.onCommonSetup has filled it.
        this((block) -> BlockInit.STRIPPED_WOOD.get(block), properties);
    }

    @Nullable
    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        if (toolAction == ToolActions.AXE_STRIP) {
            Block block = this.stripped.apply(state.m_60734_());
            if (block != null) {
                return block.m_49966_().m_61124_(AXIS, state.m_61143_(AXIS));
            }
        }
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }
}
