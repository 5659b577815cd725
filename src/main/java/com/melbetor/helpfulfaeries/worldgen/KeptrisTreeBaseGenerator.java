/*
 * Tree decorator that thickens a generated Keptris trunk and builds a rooted base around and under
 * it. m_142741_ receives the tree's log and leaf positions. Every log gets three neighbouring
 * trunk blocks from the configured provider. Each log level with the first listed log also gets
 * random wood stubs and two ground layers. Every write goes through the supplied blockSetter and
 * is gated by reads of the simulated level made with the static predicates below, so positions
 * failing those checks keep their current block.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class KeptrisTreeBaseGenerator extends TreeDecorator {

    /**
     * Only the block-state provider is serialised, under the key "provider". The constructor
     * rebuilds the decorator from it, and the lambda reads it back for encoding.
     */
    public static final Codec<KeptrisTreeBaseGenerator> CODEC = BlockStateProvider.f_68747_.fieldOf("provider").xmap(KeptrisTreeBaseGenerator::new, (generator) -> generator.provider).codec();
    /**
     * Supplies the trunk blocks for widenTrunk and the blocks for placeBlockAt. Root stubs use
     * KEPTRIS_WOOD instead.
     */
    private final BlockStateProvider provider;

    public KeptrisTreeBaseGenerator(BlockStateProvider provider) {
        this.provider = provider;
    }

    /**
     * Must be the type registered in TreeDecoratorInit, which carries this class's CODEC.
     */
    protected TreeDecoratorType<?> m_6663_() {
        return TreeDecoratorInit.KEPTRIS_TREE_BASE_GENERATOR;
    }

    public void m_142741_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, List<BlockPos> logPositions, List<BlockPos> leafPositions) {
        // With no logs there is no trunk to widen or base to build, so nothing is placed.
        if (!logPositions.isEmpty()) {
            // Only logs sharing this value with the first entry count as base logs, whatever order
            // the list comes in.
            int baseY = logPositions.get(0).m_123342_();
            // every log is widened to a 2x2 trunk; only the lowest logs get roots and a grass/dirt base
            logPositions.stream().filter((logPos) -> {
                // widenTrunk runs as a side effect inside the filter, before the base test. Logs
                // the filter then drops are still widened, and a base log is widened before its
                // base is decorated.
                widenTrunk(level, blockSetter, random, logPos);
                return logPos.m_123342_() == baseY;
            }).forEach((basePos) -> {
                // Each of the four base columns gets a stub pass, then a ground pass. Those
                // columns are the log and the three neighbours reached with the same m_142126_ and
                // m_142128_ offsets widenTrunk uses.
                placeSmallCircle(level, blockSetter, random, basePos);
                placeSmallCircle(level, blockSetter, random, basePos.m_142126_());
                placeSmallCircle(level, blockSetter, random, basePos.m_142128_());
                placeSmallCircle(level, blockSetter, random, basePos.m_142128_().m_142126_());
                placeDirt(level, blockSetter, random, basePos);
                placeDirt(level, blockSetter, random, basePos.m_142126_());
                placeDirt(level, blockSetter, random, basePos.m_142128_());
                placeDirt(level, blockSetter, random, basePos.m_142128_().m_142126_());

                for (int j = 0; j < 5; ++j) {
                    int k = random.nextInt(64);
                    int l = k % 8;
                    int i1 = k / 8;

                }
            });
        }
    }

    /**
     * Lays two ground layers under one base column. First, the nine positions of the 3x3 square at
     * centerPos's own level get Blocks.f_50440_. Then a 5x5 square taken through m_7495_, with its
     * four corners removed, gets Blocks.f_50493_. The centre position is among the first nine;
     * whether it changes depends only on the same gate as every other position.
     */
    private void placeDirt(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos centerPos) {
        for(int i = -1; i <= 1; ++i) {
            for(int j = -1; j <= 1; ++j) {
                if (!(Math.abs(i) == 2 && Math.abs(j) == 2)) {
                    placeGrassDirtBelow(level, blockSetter, random, centerPos.m_142082_(i, 0, j));
                }
            }
        }
        for(int i = -2; i <= 2; ++i) {
            for(int j = -2; j <= 2; ++j) {
                // Dropping positions where both offsets are ±2 removes the four corners, so 25 − 4
                // = 21 positions are tried.
                if (!(Math.abs(i) == 2 && Math.abs(j) == 2)) {
                    placeDirtBelow(level, blockSetter, random, centerPos.m_142082_(i, 0, j).m_7495_());
                }
            }
        }
    }

    /**
     * Tries trunk blocks at three neighbours of trunkPos: through m_142126_, through m_142128_,
     * and through both combined. With trunkPos itself these make the 2x2 column, and each block is
     * written only if placeTrunk's checks allow it.
     */
    private void widenTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos trunkPos) {
        placeTrunk(level, blockSetter, random, trunkPos.m_142126_());
        placeTrunk(level, blockSetter, random, trunkPos.m_142128_());
        placeTrunk(level, blockSetter, random, trunkPos.m_142128_().m_142126_());
    }

    /**
     * For each of the nine positions around centerPos, a 1-in-4 roll tries a wood block one above.
     * Only after that, a further 1-in-3 roll tries one two above. A position therefore gets the
     * lower try with chance 1/4 and both tries with 1/12, about 2.25 lower tries per call on
     * average.
     */
    private void placeSmallCircle(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos centerPos) {
        for(int i = -1; i <= 1; ++i) {
            for(int j = -1; j <= 1; ++j) {
                if (!(Math.abs(i) == 2 && Math.abs(j) == 2)) {
                    if (random.nextInt(4) == 0){
                        placeBlockAtAir(level, blockSetter, random, centerPos.m_142082_(i, 1, j));
                        if (random.nextInt(3) == 0){
                            placeBlockAtAir(level, blockSetter, random, centerPos.m_142082_(i, 2, j));
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the 21 positions of a 5x5 square without corners, at centerPos's level, to
     * placeBlockAt. Each position then searches its own column for where to write.
     */
    private void placeCircle(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos centerPos) {
        for(int i = -2; i <= 2; ++i) {
            for(int j = -2; j <= 2; ++j) {
                if (!(Math.abs(i) == 2 && Math.abs(j) == 2)) {
                    placeBlockAt(level, blockSetter, random, centerPos.m_142082_(i, 0, j));
                }
            }
        }
    }


    /**
     * Writes a provider block only if Feature.m_65810_ holds, the spot holds Keptris leaves, or
     * trueIsGrassOrDirt accepts it. A position failing all three keeps its block, and the provider
     * is asked with this exact position.
     */
    private void placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos pos) {
        if (Feature.m_65810_(level, pos) || trueIsLeaf(level, pos) || trueIsGrassOrDirt(level, pos)) {
            blockSetter.accept(pos, this.provider.m_7112_(random, pos));
        }
    }

    /**
     * Uses the same gate as placeTrunk minus the leaf test, and always writes KEPTRIS_WOOD's
     * m_49966_ state instead of a provider block.
     */
    private void placeBlockAtAir(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos pos) {
        if (Feature.m_65810_(level, pos) || trueIsGrassOrDirt(level, pos)) {
            blockSetter.accept(pos, ModBlocks.KEPTRIS_WOOD.get().m_49966_());
        }
    }
    public static boolean isSolid(BlockState blockState) {
        return blockState.m_60767_().m_76333_();
    }
    /**
     * Plain and flowering Keptris leaves both match, so leaves that are already flowering still
     * count as this tree's leaves.
     */
    public static boolean isMyLeaf(BlockState blockState) {
        return blockState.m_60734_() == ModBlocks.KEPTRIS_LEAVES.get() || blockState.m_60734_() == ModBlocks.FLOWERING_KEPTRIS_LEAVES.get();
    }

    public static boolean trueIsLeaf(LevelSimulatedReader level, BlockPos pos) {
        if (level.m_7433_(pos, KeptrisTreeBaseGenerator::isMyLeaf)){
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Returns false only when the state fails Feature.m_159759_ and is also solid. A state passing
     * m_159759_ yields true even if solid, and a non-solid state yields true either way.
     */
    public static boolean trueIsGrassOrDirt(LevelSimulatedReader level, BlockPos pos) {
        if (!level.m_7433_(pos, Feature::m_159759_)){
            if (level.m_7433_(pos, KeptrisTreeBaseGenerator::isSolid)){
                return false;
            }
        }
        return true;
    }

    /**
     * The inverse of isSolid, applied to the state at pos.
     */
    public static boolean justIsNotSolid(LevelSimulatedReader level, BlockPos pos) {
        if (level.m_7433_(pos, KeptrisTreeBaseGenerator::isSolid)){
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * A position is written if it passes Feature.m_65810_ or is not solid. A solid position
     * failing m_65810_ keeps its block, so the existing ground is not overwritten.
     */
    private void placeGrassDirtBelow(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos pos) {
            if (Feature.m_65810_(level, pos) || justIsNotSolid(level, pos)) {
                blockSetter.accept(pos, Blocks.f_50440_.m_49966_());
            }
    }
    /**
     * Uses the same gate as placeGrassDirtBelow, but writes Blocks.f_50493_ instead.
     */
    private void placeDirtBelow(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos pos) {
        if (Feature.m_65810_(level, pos) || justIsNotSolid(level, pos)) {
            blockSetter.accept(pos, Blocks.f_50493_.m_49966_());
        }
    }

    /**
     * Walks the column from two above centerPos down to three below it. It writes a provider block
     * at the first position passing Feature.m_65788_ and stops. For example, if +2 fails both
     * tests and +1 passes m_65788_, the block lands at +1.
     */
    private void placeBlockAt(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, BlockPos centerPos) {
        // scans from two above down to three below the given position
        for(int i = 2; i >= -3; --i) {
            BlockPos blockpos = centerPos.m_6630_(i);
            if (Feature.m_65788_(level, blockpos)) {
                // The provider is sampled at centerPos, not at the shifted blockpos, so a
                // position-dependent provider sees the unshifted spot.
                blockSetter.accept(blockpos, this.provider.m_7112_(random, centerPos));
                break;
            } else if (!Feature.m_65810_(level, blockpos) && i < 0) {
                // Above or at centerPos, a position failing both tests is just skipped. Below it,
                // the first such position ends the search without writing anything.
                break;
            }
        }
    }
}
