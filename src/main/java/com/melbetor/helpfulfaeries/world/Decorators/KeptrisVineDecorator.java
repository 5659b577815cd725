/*
 * Tree decorator that places columns of the mod's vine block below positions taken from the
 * decoration context, giving each block a random boolean property. m_214187_ chooses the start
 * positions, ProcessKeptrisVine grows a column downward from each start, and PlaceKeptrisVine
 * rolls the property and writes each block through the context. The codec stores a single
 * block-state provider under the key "provider".
 */
package com.melbetor.helpfulfaeries.world.Decorators;

import com.melbetor.helpfulfaeries.block.KeptrisVineResource;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModDecorators;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class KeptrisVineDecorator extends TreeDecorator {
    /**
     * Decoding builds a new decorator from the "provider" field, and encoding reads the same field
     * back from the instance.
     */
    public static final Codec<KeptrisVineDecorator> CODEC = BlockStateProvider.f_68747_.fieldOf("provider").xmap(KeptrisVineDecorator::new, decorator -> decorator.provider).codec();
    private final BlockStateProvider provider;

    public KeptrisVineDecorator(BlockStateProvider provider) {
        this.provider = provider;
    }
    protected TreeDecoratorType<?> m_6663_() {
        return ModDecorators.KEPTRIS_VINE_DECORATOR.get();
    }
    public void m_214187_(TreeDecorator.Context context) {
        List<BlockPos> list = context.m_226069_();
        RandomSource randomsource = context.m_226067_();
        // Roughly one in 14 positions starts a vine in the free space below it
        list.forEach((pos) -> {
            // Each position rolls on its own, so the number of vines differs from one tree to the
            // next.
            if (randomsource.m_188503_(14) == 0) {
                BlockPos blockpos = pos.m_7495_();
                if (context.m_226059_(blockpos)) {
                    ProcessKeptrisVine(blockpos, KeptrisVineResource.BERRIES, context);
                }
            }
        });
    }

    private static void ProcessKeptrisVine(BlockPos pos, BooleanProperty property, TreeDecorator.Context context) {
        PlaceKeptrisVine(pos, KeptrisVineResource.BERRIES, context);
        // i counts the extra blocks left, so a column holds the start block plus at most 4 below
        // it, at most 5 in all. The loop stops at the first position that fails the m_226059_
        // check, so with only 2 such positions below the start the column is 3 blocks long.
        int i = 4;

        // Extend the vine downwards by up to 4 more blocks while there is air
        for(BlockPos blockpos = pos.m_7495_(); context.m_226059_(blockpos) && i > 0; --i) {
            PlaceKeptrisVine(blockpos, KeptrisVineResource.BERRIES, context);
            blockpos = blockpos.m_7495_();
        }

    }

    private static void PlaceKeptrisVine(BlockPos pos, BooleanProperty property, TreeDecorator.Context context) {
        boolean toBerryOrNotToBerry = false;
        RandomSource randomsource = context.m_226067_();

        // One in 5 vine blocks carries berries
        if (randomsource.m_188503_(5) == 0) {
            toBerryOrNotToBerry = true;
        }
        // Takes the vine block's state from m_49966_, sets the given property to the rolled value,
        // and writes the result at pos through the context.
        context.m_226061_(pos, ModBlocks.KEPTRIS_VINE.get().m_49966_().m_61124_(property, toBerryOrNotToBerry));
    }
}
