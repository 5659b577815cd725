// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementContext: the level, biome and feature being placed.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record PlacementContext(WorldGenLevel level, ChunkGenerator generator, ResourceLocation biome, PlacedFeature topFeature) {
    // y above the highest non-air block of the column
    public int getHeight(int x, int z) {
        for (int y = 319; y >= -64; y--) {
            if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return -64;
    }
}
