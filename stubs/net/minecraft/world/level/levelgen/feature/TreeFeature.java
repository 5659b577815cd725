// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.TreeFeature: trunk, foliage, then decorators.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
    public static boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
        return level.m_7433_(pos, state -> state.m_60795_() || state.m_60734_() instanceof LeavesBlock);
    }

    public boolean place(TreeConfiguration config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        Set<BlockPos> logs = new HashSet<>(), leaves = new HashSet<>(), decorations = new HashSet<>();
        int height = config.trunkPlacer.getTreeHeight(random);
        int foliageHeight = config.foliagePlacer.foliageHeight(random, height, config);
        int foliageRadius = config.foliagePlacer.foliageRadius(random, height - foliageHeight);
        int free = getMaxFreeTreeHeight(level, height, pos, config);
        // Unlike Minecraft, nothing here checks that the tree fits between the world's bottom and
        // top build heights before placing.
        if (free < height && free < config.minimumSize.minClippedHeight().orElse(Integer.MAX_VALUE)) return false;
        config.trunkPlacer.placeTrunk(level, setter(level, logs), random, free, pos, config)
                .forEach(attachment -> config.foliagePlacer.createFoliage(level, setter(level, leaves), random, config, free, attachment, foliageHeight, foliageRadius));
        TreeDecorator.Context context = new TreeDecorator.Context(level, setter(level, decorations), random, logs, leaves, Set.of());
        config.decorators.forEach(decorator -> decorator.m_214187_(context));
        // Returns without the pass Minecraft runs after decorators to rewrite the distance of each
        // placed leaf.
        return true;
    }

    private static BiConsumer<BlockPos, BlockState> setter(WorldGenLevel level, Set<BlockPos> placed) {
        return (pos, state) -> {
            placed.add(pos.immutable());
            level.m_7731_(pos, state, 19);
        };
    }

    // the height up to which the trunk's column (widened as the feature size says) holds only air, leaves or logs
    private int getMaxFreeTreeHeight(LevelSimulatedReader level, int height, BlockPos pos, TreeConfiguration config) {
        for (int y = 0; y <= height + 1; y++) {
            int r = config.minimumSize.getSizeAtHeight(height, y);
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos p = pos.m_7918_(dx, y, dz);
                    if (!validTreePos(level, p) && !level.m_7433_(p, s -> s.m_60734_() instanceof RotatedPillarBlock)) return y - 2;
                }
            }
        }
        return height;
    }
}
