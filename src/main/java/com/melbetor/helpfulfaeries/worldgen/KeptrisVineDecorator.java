/*
 * Decorates a generated tree with hanging vines. For each leaf, a 1 in 14 roll and a Feature check
 * on the block beneath decide whether a column starts there, and the column then grows downward
 * for up to five blocks. Each block is the mod's KEPTRIS_VINE default state, with its CaveVines
 * boolean property set true one time in five. The provider is only carried through the codec, and
 * all placement goes through blockSetter.
 */
package com.melbetor.helpfulfaeries.worldgen;

import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.TreeDecoratorInit;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class KeptrisVineDecorator extends TreeDecorator {
    /**
     * Serializes as a single "provider" field. Decoding calls the constructor and encoding reads
     * the field back, so the two must stay in step.
     */
    public static final Codec<KeptrisVineDecorator> CODEC = BlockStateProvider.f_68747_.fieldOf("provider").xmap(KeptrisVineDecorator::new, (decorator) -> {
        return decorator.provider;
   }).codec();

    private final BlockStateProvider provider;

    public KeptrisVineDecorator(BlockStateProvider provider) {
        this.provider = provider;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return TreeDecoratorInit.KEPTRIS_VINE_DECORATOR;
    }

    @Override
    public void m_142741_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, List<BlockPos> logPositions, List<BlockPos> leafPositions) {
        leafPositions.forEach((pos) -> {
            // nextInt(14) yields 0 to 13, so about one leaf in fourteen starts a vine; for
            // example, 70 leaves give about five columns.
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
        // i counts the blocks below the first one, so a column is at most 1 + 4 = 5 tall. It stops
        // sooner at the first block below that fails the Feature check.
        int i = 4;

        for(BlockPos blockpos = pos.m_7495_(); Feature.m_65810_(level, blockpos) && i > 0; --i) {
           placeVine(blockSetter, blockpos, direction, random);
           blockpos = blockpos.m_7495_();
        }
    }

    private void placeVine(BiConsumer<BlockPos, BlockState> blockSetter, BlockPos pos, BooleanProperty direction, Random random) {
        boolean toBerryOrNotToBerry = false;
        // nextInt(5) is 0 one time in five, so about 20% of vine blocks get the property set true.
        if (random.nextInt(5) == 0) {
            toBerryOrNotToBerry = true;
        }
        blockSetter.accept(pos, ModBlocks.KEPTRIS_VINE.get().m_49966_().m_61124_(CaveVines.f_152949_, toBerryOrNotToBerry));
    }
}
