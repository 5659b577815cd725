/*
 * Decorates a generated tree with hanging vine columns in the same way as KeptrisVineDecorator,
 * but every block comes from the configured provider. For each leaf, a 1 in 14 roll and a Feature
 * check on the block beneath decide whether a column starts. The column then extends downward
 * until that check fails or five blocks are placed. Blocks go through blockSetter rather than
 * being written to the level.
 */
package com.melbetor.helpfulfaeries.worldgen;

import com.melbetor.helpfulfaeries.init.TreeDecoratorInit;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class NarrowKeptrisVineDecorator extends TreeDecorator {
    /**
     * The provider round-trips through the codec's "provider" field and decides every placed
     * state, so a decoded decorator places whatever that field configures.
     */
    public static final Codec<NarrowKeptrisVineDecorator> CODEC = BlockStateProvider.f_68747_.fieldOf("provider").xmap(NarrowKeptrisVineDecorator::new, (decorator) -> {
        return decorator.provider;
   }).codec();

    private final BlockStateProvider provider;

    public NarrowKeptrisVineDecorator(BlockStateProvider provider) {
        this.provider = provider;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return TreeDecoratorInit.NARROW_KEPTRIS_VINE_DECORATOR;
    }

    @Override
    public void m_142741_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, List<BlockPos> logPositions, List<BlockPos> leafPositions) {
        leafPositions.forEach((pos) -> {
            if (random.nextInt(14) == 0) {
                BlockPos blockpos = pos.m_7495_();
                if (Feature.m_65810_(level, blockpos)) {
                    addHangingVine(level, blockpos, VineBlock.f_57835_, blockSetter, random);
                }
            }
        });
    }

    private void addHangingVine(LevelSimulatedReader level, BlockPos pos, BooleanProperty direction, BiConsumer<BlockPos, BlockState> blockSetter, Random random) {
        placeVine(blockSetter, pos, direction, random);
        // With i starting at 4, a column holds the first block plus at most four beneath it. For
        // example, with seven passing blocks below the leaf, only five are filled.
        int i = 4;

        for(BlockPos blockpos = pos.m_7495_(); Feature.m_65810_(level, blockpos) && i > 0; --i) {
           placeVine(blockSetter, blockpos, direction, random);
           blockpos = blockpos.m_7495_();
        }
    }

    private void placeVine(BiConsumer<BlockPos, BlockState> blockSetter, BlockPos pos, BooleanProperty direction, Random random) {
        // The provider is asked once per position with the shared random, so states can differ
        // along a single column.
        blockSetter.accept(pos, provider.m_7112_(random, pos));
    }
}
