// Stand-in for Minecraft's net.minecraft.world.level.block.grower.AbstractTreeGrower: grows a sapling into its tree.
package net.minecraft.world.level.block.grower;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
    // the 1.19.2 call; growers written for 1.17 give their feature through m_6486_
    @Nullable
    protected Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        ConfiguredFeature<?, ?> feature = m_6486_(random.random(), hasFlowers);
        return feature == null ? null : Holder.direct(feature);
    }

    @Nullable
    protected ConfiguredFeature<?, ?> m_6486_(Random random, boolean hasFlowers) {
        return null;
    }

    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // Passes false for flowers, where Minecraft checks for flowers near the sapling.
        Holder<? extends ConfiguredFeature<?, ?>> holder = m_213888_(random, false);
        if (holder == null) return false;
        // Sets air, where Minecraft sets the fluid's block so water stays.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
        if (holder.value().place(level, generator, random, pos)) return true;
        level.m_7731_(pos, state, 4);
        return false;
    }
}
