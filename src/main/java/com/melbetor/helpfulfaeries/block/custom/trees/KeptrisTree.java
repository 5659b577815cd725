/*
 * Supplies the feature a growing keptris sapling turns into: whatever random source or flag it is
 * handed, it always returns the KEPTRIS_TREE configured feature.
 */
package com.melbetor.helpfulfaeries.block.custom.trees;

import com.melbetor.helpfulfaeries.worldgen.ConfiguredFeaturesInit;

import java.util.Random;

import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class KeptrisTree extends AbstractTreeGrower {

    @Override
    protected ConfiguredFeature<?, ?> m_6486_(Random p_222910_, boolean p_222911_) {
        return ConfiguredFeaturesInit.KEPTRIS_TREE;
    }
}
