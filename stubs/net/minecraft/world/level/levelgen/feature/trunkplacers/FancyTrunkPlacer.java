// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer: a tall trunk with rising branches.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public class FancyTrunkPlacer extends TrunkPlacer {
    public static final Codec<FancyTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> trunkPlacerParts(instance).apply(instance, FancyTrunkPlacer::new));

    public FancyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    protected TrunkPlacerType<?> type() {
        return TrunkPlacerType.FANCY_TRUNK_PLACER;
    }

    /**
     * Minecraft's fancy placer grows branches toward leaf clusters spread by a height profile, but
     * this stub draws short straight branches every three blocks instead, so tree shapes differ.
     */
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        for (int y = 0; y < freeTreeHeight; y++) {
            placeLog(level, blockSetter, random, pos.m_6630_(y), config);
        }
        List<FoliagePlacer.FoliageAttachment> foliage = new ArrayList<>();
        foliage.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight), 0, false));
        // a branch every three blocks from a third of the height, out in a random direction and one up per two out
        for (int y = freeTreeHeight / 3; y < freeTreeHeight - 3; y += 3) {
            double angle = random.m_188500_() * Math.PI * 2;
            int length = 2 + random.m_188503_(3);
            BlockPos end = pos.m_6630_(y);
            for (int i = 1; i <= length; i++) {
                end = pos.m_7918_((int) Math.round(Math.cos(angle) * i), y + i / 2, (int) Math.round(Math.sin(angle) * i));
                placeLog(level, blockSetter, random, end, config);
            }
            foliage.add(new FoliagePlacer.FoliageAttachment(end.m_7494_(), 0, false));
        }
        return foliage;
    }
}
