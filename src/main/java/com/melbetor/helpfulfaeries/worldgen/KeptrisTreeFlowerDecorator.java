/*
 * Tree decorator that turns some Keptris leaves into flowering leaves after the tree is built. For
 * each leaf position it rolls 1 in 8, checks that the level still holds a Keptris leaf there, then
 * rolls against probability. With the 0.8 used by the Keptris tree feature, a leaf flowers with
 * chance 1/8 × 0.8 = 0.1.
 */
package com.melbetor.helpfulfaeries.worldgen;

import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.TreeDecoratorInit;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class KeptrisTreeFlowerDecorator extends TreeDecorator {

    /**
     * Only probability is serialised. Codec.floatRange rejects values outside 0 to 1 when
     * decoding, while the constructor itself accepts any float.
     */
    public static final Codec<KeptrisTreeFlowerDecorator> CODEC = Codec.floatRange(0.0F, 1.0F).fieldOf("probability").xmap(KeptrisTreeFlowerDecorator::new, (decorator) -> {
        return decorator.probability;
    }).codec();
    private final float probability;

    public KeptrisTreeFlowerDecorator(float chance) {
        this.probability = chance;
    }

    /**
     * Must be the type registered in TreeDecoratorInit, which carries this class's CODEC.
     */
    protected TreeDecoratorType<?> m_6663_() {
        return TreeDecoratorInit.KEPTRIS_TREE_FLOWER_DECORATOR;
    }

    public void m_142741_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, List<BlockPos> logPositions, List<BlockPos> leafPositions) {
        leafPositions.forEach((leafPos) -> {
            // The 1-in-8 roll comes first, so seven of eight leaves skip the level read and the
            // probability roll.
            if (random.nextInt(8) == 0){
                // A position that no longer holds either Keptris leaf variant is skipped. One that
                // is already flowering can be written again with the same state.
                if (level.m_7433_(leafPos, KeptrisTreeFlowerDecorator::isMyLeaf)) {
                    flowerLeavesReplace(blockSetter, leafPos, random);
                }
            }
        });
    }
    /**
     * Same test as KeptrisTreeBaseGenerator.isMyLeaf: both Keptris leaf variants match.
     */
    public static boolean isMyLeaf(BlockState blockState) {
        return blockState.m_60734_() == ModBlocks.KEPTRIS_LEAVES.get() || blockState.m_60734_() == ModBlocks.FLOWERING_KEPTRIS_LEAVES.get();
    }

    private void flowerLeavesReplace(BiConsumer<BlockPos, BlockState> blockSetter, BlockPos pos, Random random) {
        // The check passes when the roll is below probability. With 0.8, a roll of 0.5 flowers and
        // 0.9 does not. A probability of 0 never flowers, and 1 always does, since nextFloat stays
        // below 1.
        if (!(random.nextFloat() >= this.probability)) {
            blockSetter.accept(pos, ModBlocks.FLOWERING_KEPTRIS_LEAVES.get().m_49966_());
        }
    }

    private void addHangingVine(LevelSimulatedReader level, BlockPos pos, BooleanProperty property, BiConsumer<BlockPos, BlockState> blockSetter, Random random, Direction directionPlaced) {
        placeVine(blockSetter, pos, property, random, directionPlaced);
    }
    private void placeVine(BiConsumer<BlockPos, BlockState> blockSetter, BlockPos pos, BooleanProperty property, Random random, Direction direction) {
        if (!(random.nextFloat() >= this.probability)) {
        }
    }
}
