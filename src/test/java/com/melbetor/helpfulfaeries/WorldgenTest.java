/*
 * Checks keptris tree generation in two ways. One test sets an altar with a sapling on it and
 * calls the sapling's m_214148_ twice with one seeded RandomSource. It then checks the hollowed
 * base, the wooden roots, the trunk height range, the cross-shaped trunk and the leaves, flowers
 * and vines. The other test checks that plains, not forest, carry the grand tree feature. It then
 * generates chunks until logs appear and checks for a 2x2 trunk, grass, the crown and roots. count
 * scans every stored block state in the level, so its checks cover the whole level, not only the
 * tree.
 */
package com.melbetor.helpfulfaeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.worldgen.ConfiguredFeaturesInit;
import java.util.List;
import java.util.Map;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.chunk.ChunkGenerator;
import org.junit.jupiter.api.Test;

class WorldgenTest {
    private static long count(ServerLevel level, Block block) {
        return level.blockStates().values().stream().filter(s -> s.m_60713_(block)).count();
    }

    private static boolean is(ServerLevel level, BlockPos pos, Block block) {
        return level.m_8055_(pos).m_60713_(block);
    }

    // Bone meal on a keptris sapling standing on an altar grows ModConfiguredFeatures' keptris_tree
    @Test
    void saplingGrowsKeptrisTree() {
        ServerLevel level = Main.start().server();
        Block log = ModBlocks.KEPTRIS_LOG.get();
        Block wood = ModBlocks.KEPTRIS_WOOD.get();
        BlockPos altar = new BlockPos(40, 64, 40);
        BlockPos pos = altar.m_7494_();
        level.m_46597_(altar, ModBlocks.FAERIE_ALTAR.get().m_49966_());
        level.m_46597_(pos, ModBlocks.KEPTRIS_SAPLING.get().m_49966_());
        SaplingBlock sapling = (SaplingBlock) ModBlocks.KEPTRIS_SAPLING.get();
        // Seed 7 makes the outcome repeat across runs; the same RandomSource is reused, so the
        // second call sees the state left by the first.
        RandomSource random = RandomSource.create(7);
        sapling.m_214148_(level, random, pos, level.m_8055_(pos));
        // After the first call the sapling is still in place, and the tree only appears after the
        // second.
        assertTrue(is(level, pos, sapling));
        sapling.m_214148_(level, random, pos, level.m_8055_(pos));

        assertTrue(is(level, altar, ModBlocks.FAERIE_ALTAR.get()));
        // the three lowest logs were hollowed out around the altar, roots of wood around them
        for (int y = 0; y < 3; y++) assertTrue(level.m_8055_(pos.m_6630_(y)).m_60795_());
        assertTrue(is(level, pos.m_122013_(4), wood) && is(level, pos.m_6630_(3).m_122030_(2), wood));
        // KeptrisTrunkPlacer's straight trunk above, widened to a cross
        int height = 3;
        while (is(level, pos.m_6630_(height), log)) height++;
        assertTrue(height >= 24 && height <= 44, "trunk height " + height);
        // The cross is only required up to offset 19, below the shortest allowed trunk of 24.
        for (int y = 3; y < 20; y++) {
            BlockPos p = pos.m_6630_(y);
            assertTrue(is(level, p.m_122024_(), log) && is(level, p.m_122029_(), log) && is(level, p.m_122012_(), log) && is(level, p.m_122019_(), log));
        }
        // fancy crown of keptris leaves on top, then bushify, vine and flower decorators
        assertTrue(level.blockStates().entrySet().stream().filter(e -> e.getValue().m_60713_(ModBlocks.KEPTRIS_LEAVES.get())).allMatch(e -> e.getKey().m_123342_() > pos.m_123342_() + 20));
        assertTrue(count(level, ModBlocks.KEPTRIS_LEAVES.get()) > 100);
        assertTrue(count(level, ModBlocks.FLOWERING_KEPTRIS_LEAVES.get()) > 0);
        assertTrue(count(level, ModBlocks.KEPTRIS_VINE.get()) > 0);
    }

    // Plains get the grand keptris tree, placed in new chunks with the worldgen decorators
    @Test
    void plainsGetGrandKeptrisTree() {
        ServerLevel level = Main.start().server();
        assertTrue(ChunkGenerator.getBiomeGenerationSettings(new ResourceLocation("plains")).hasFeature(ConfiguredFeaturesInit.GRAND_KEPTRIS_TREE));
        assertFalse(ChunkGenerator.getBiomeGenerationSettings(new ResourceLocation("forest")).hasFeature(ConfiguredFeaturesInit.GRAND_KEPTRIS_TREE));
        Block log = ModBlocks.KEPTRIS_LOG.get();
        // The level starts with no keptris logs, which lets a zero count serve as the loop's stop
        // condition.
        assertEquals(0, count(level, log));
        // Chunks from -8 to 8 on both axes are generated one at a time, at most 17 × 17 = 289,
        // stopping right after the first chunk that yields any log.
        for (int x = -8; x <= 8 && count(level, log) == 0; x++) {
            for (int z = -8; z <= 8 && count(level, log) == 0; z++) level.generateChunk(x, z);
        }
        // the trunk is widened to 2x2 from the ground, grass laid around its foot
        for (int y : new int[] {Level.GROUND_Y + 1, Level.GROUND_Y + 4}) {
            int h = y;
            List<BlockPos> row = level.blockStates().entrySet().stream().filter(e -> e.getValue().m_60713_(log) && e.getKey().m_123342_() == h).map(Map.Entry::getKey).toList();
            assertEquals(4, row.size(), "trunk row " + row);
            for (BlockPos a : row) for (BlockPos b : row) assertTrue(Math.abs(a.m_123341_() - b.m_123341_()) <= 1 && Math.abs(a.m_123343_() - b.m_123343_()) <= 1);
        }
        assertTrue(level.blockStates().entrySet().stream().anyMatch(e -> e.getValue().m_60713_(Blocks.f_50440_) && e.getKey().m_123342_() == Level.GROUND_Y + 1));
        // More than 92 logs are required, the count a 2x2 trunk 23 rows tall would hold.
        assertTrue(count(level, log) > 4 * 23);
        assertTrue(count(level, ModBlocks.KEPTRIS_LEAVES.get()) > 100);
        assertTrue(count(level, ModBlocks.FLOWERING_KEPTRIS_LEAVES.get()) > 0);
        assertTrue(count(level, ModBlocks.KEPTRIS_VINE.get()) > 0);
        // roots of keptris wood at the foot of the trunk
        assertTrue(level.blockStates().entrySet().stream().anyMatch(e -> e.getValue().m_60713_(ModBlocks.KEPTRIS_WOOD.get()) && e.getKey().m_123342_() <= Level.GROUND_Y + 2));
    }

}
