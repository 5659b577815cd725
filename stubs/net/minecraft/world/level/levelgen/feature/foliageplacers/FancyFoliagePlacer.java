// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer: round leaf balls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class FancyFoliagePlacer extends FoliagePlacer {
    protected final int height;

    public FancyFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset);
        this.height = height;
    }

    // layers from the offset down, the top and bottom ones a block narrower
    public void createFoliage(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius) {
        int top = offset.sample(random);
        for (int y = top; y >= top - foliageHeight; y--) {
            int range = foliageRadius + attachment.radiusOffset() + (y != top && y != top - foliageHeight ? 1 : 0);
            placeLeavesRow(level, blockSetter, random, config, attachment.pos(), range, y, attachment.doubleTrunk());
        }
    }

    public int foliageHeight(RandomSource random, int height, TreeConfiguration config) {
        return this.height;
    }

    protected boolean shouldSkipLocation(RandomSource random, int dx, int y, int dz, int range, boolean large) {
        return (dx + 0.5F) * (dx + 0.5F) + (dz + 0.5F) * (dz + 0.5F) > range * range;
    }
}
