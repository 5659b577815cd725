/*
 * Tree decorator that thickens Keptris foliage. It walks the positions from m_226069_, and for
 * each one applies a one-in-eight roll, a check that the block there is Keptris leaves, and a roll
 * against probability. A position that passes all three gets Keptris leaves written at its six
 * neighbors. The codec limits probability to the range 0 to 1.
 */
package com.melbetor.helpfulfaeries.world.Decorators;

import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModDecorators;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class KeptrisTreeBushifyDecorator extends TreeDecorator {
	public static final Codec<KeptrisTreeBushifyDecorator> CODEC = Codec.floatRange(0.0F, 1.0F).
	fieldOf("probability").
	xmap(KeptrisTreeBushifyDecorator::new, (decorator) -> {
		return decorator.probability;
	}).codec();

	private final float probability;

	public KeptrisTreeBushifyDecorator(float probability) {
		this.probability = probability;
	}

	@Override
	protected TreeDecoratorType<?> m_6663_() {
		return ModDecorators.KEPTRIS_TREE_BUSHIFY_DECORATOR.get();
	}

	@Override
	public void m_214187_(Context cont) {
		List<BlockPos> list = cont.m_226069_();
		RandomSource randomsource = cont.m_226067_();
		list.forEach((pos) -> {
			// The position is considered only when m_188503_(8) returns 0, so the probability roll
			// below applies on top of this one.
			if (randomsource.m_188503_(8) == 0) {
				// The leaf test runs on the world state at pos through isMyLeaf, so flowering
				// leaves and other blocks never spread.
				if (cont.m_226058_().m_7433_(pos, KeptrisTreeBushifyDecorator::isMyLeaf)) {
						// The negated comparison passes only when the roll is strictly below
						// probability.
						if (!(randomsource.m_188501_() >= this.probability)) {
							// surround the chosen leaf with leaves on all six sides
							cont.m_226061_(pos.m_7494_(), ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
							cont.m_226061_(pos.m_7495_(), ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
							cont.m_226061_(pos.m_122029_(), ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
							cont.m_226061_(pos.m_122024_(), ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
							cont.m_226061_(pos.m_122012_(), ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
							cont.m_226061_(pos.m_122019_(), ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
						}

				}
			}
		});
	}

	/**
	 * The test compares block identity, so any state of the plain Keptris leaves block matches,
	 * while the flowering variant does not.
	 */
	public static boolean isMyLeaf(BlockState state) {
		return state.m_60734_() == ModBlocks.KEPTRIS_LEAVES.get();
	}
}
