// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the integrated server's flat world of one biome.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level implements ServerLevelAccessor, WorldGenLevel {
    private final ResourceLocation biome;
    private final ChunkGenerator generator = new ChunkGenerator();
    private final PoiManager poiManager = new PoiManager(this);
    private final Set<Long> generatedChunks = new HashSet<>();

    public ServerLevel(ResourceLocation biome) {
        super(false);
        this.biome = biome;
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public void generateChunk(int chunkX, int chunkZ) {
        // Each chunk is decorated once, keyed by x in the high 32 bits and z in the low;
        // Minecraft's ServerLevel has no such method.
        if (generatedChunks.add(((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL))) generator.applyBiomeDecoration(this, chunkX, chunkZ, biome);
    }

    public PoiManager m_8904_() {
        return poiManager;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }
}
