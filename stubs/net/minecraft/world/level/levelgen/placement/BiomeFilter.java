// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BiomeFilter: only where the biome has the feature.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class BiomeFilter extends PlacementModifier {
    public static BiomeFilter m_191561_() {
        return new BiomeFilter();
    }

    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        // Uses the context's biome, but Minecraft reads the biome at pos.
        boolean has = ChunkGenerator.getBiomeGenerationSettings(context.biome()).hasFeature(context.topFeature());
        return has ? Stream.of(pos) : Stream.empty();
    }
}
