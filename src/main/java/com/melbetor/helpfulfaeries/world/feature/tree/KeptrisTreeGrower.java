/*
 * Tree grower that ignores both the random source and the flowers flag and always returns the
 * holder of ModConfiguredFeatures.KEPTRIS_SAPLING, so every growth uses that one configured
 * feature.
 */
package com.melbetor.helpfulfaeries.world.feature.tree;

import com.melbetor.helpfulfaeries.init.ModConfiguredFeatures;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public class KeptrisTreeGrower extends AbstractTreeGrower {
    @Nullable
    protected Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pHasFlowers) {
        return ModConfiguredFeatures.KEPTRIS_SAPLING.getHolder().get();
    }
}
