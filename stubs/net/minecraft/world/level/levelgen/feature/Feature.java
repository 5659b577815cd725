// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature: a kind of thing placed in the world.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> f_65760_ = Registry.m_122961_(Registry.FEATURE, "tree", new TreeFeature());

    public ConfiguredFeature<FC, ?> m_65815_(FC config) {
        return new ConfiguredFeature<>(this, config);
    }

    public abstract boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin);

    public static boolean m_65810_(LevelSimulatedReader level, BlockPos pos) {
        return level.m_7433_(pos, BlockState::m_60795_);
    }

    public static boolean m_159759_(BlockState state) {
        // Only the two listed blocks match here, whereas Minecraft's check uses the dirt block
        // tag, which covers more blocks.
        return state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_);
    }

    public static boolean m_65788_(LevelSimulatedReader level, BlockPos pos) {
        return level.m_7433_(pos, Feature::m_159759_);
    }
}
