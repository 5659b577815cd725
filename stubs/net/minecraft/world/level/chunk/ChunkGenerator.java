// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: loads the biomes and decorates new chunks.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class ChunkGenerator {
    private static final Map<ResourceLocation, BiomeGenerationSettings> SETTINGS = new HashMap<>();
    private static final BiomeGenerationSettings EMPTY = new BiomeGenerationSettings.Builder().build();

    // fires BiomeLoadingEvent once per biome and keeps the features each biome got
    public static void loadBiomes() {
        SETTINGS.clear();
        for (ResourceLocation name : BuiltinRegistries.BIOME.keySet()) {
            Biome biome = BuiltinRegistries.BIOME.get(name);
            BiomeGenerationSettingsBuilder builder = new BiomeGenerationSettingsBuilder(biome.getGenerationSettings());
            MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(name, biome.getClimateSettings(), biome.getBiomeCategory(), builder));
            SETTINGS.put(name, builder.build());
        }
    }

    public static BiomeGenerationSettings getBiomeGenerationSettings(ResourceLocation biome) {
        return SETTINGS.getOrDefault(biome, EMPTY);
    }

    // places the biome's features step by step in a new chunk, with a random fixed by the chunk's position
    public void applyBiomeDecoration(ServerLevel level, int chunkX, int chunkZ, ResourceLocation biome) {
        // This random depends only on the chunk's coordinates, whereas Minecraft's decoration seed
        // also mixes in the world seed and is reseeded for each feature.
        RandomSource random = RandomSource.create(chunkX * 341873128712L + chunkZ * 132897987541L);
        BlockPos origin = new BlockPos(chunkX * 16, -64, chunkZ * 16);
        for (List<PlacedFeature> step : getBiomeGenerationSettings(biome).features()) {
            for (PlacedFeature feature : step) {
                feature.place(level, this, biome, random, origin);
            }
        }
    }
}
