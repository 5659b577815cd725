/*
 * Tree decorator that turns some Keptris leaves into flowering leaves. Each position from
 * m_226069_ is changed only if m_188503_(8) returns 0, the block there is plain Keptris leaves,
 * and m_188501_ is strictly below probability. The codec limits probability to the range 0 to 1.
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

public class KeptrisTreeFlowerDecorator extends TreeDecorator{
	public static final Codec<KeptrisTreeFlowerDecorator> CODEC = Codec.floatRange(0.0F, 1.0F).
	fieldOf("probability").
	xmap(KeptrisTreeFlowerDecorator::new, (decorator) -> {
		return decorator.probability;
	}).codec();

	private final float probability;

	public KeptrisTreeFlowerDecorator(float probability) {
		this.probability = probability;
	}

	@Override
	protected TreeDecoratorType<?> m_6663_() {
		return ModDecorators.KEPTRIS_TREE_FLOWER_DECORATOR.get();
	}

	@Override
	public void m_214187_(Context cont) {
		List<BlockPos> list = cont.m_226069_();
		RandomSource randomsource = cont.m_226067_();
		list.forEach((pos) -> {
			if (randomsource.m_188503_(8) == 0) {
				// Only plain Keptris leaves qualify, so a leaf that already flowers is never
				// written again.
				if (cont.m_226058_().m_7433_(pos, KeptrisTreeFlowerDecorator::isMyLeaf)) {
					if (!(randomsource.m_188501_() >= this.probability)) {
						// replace the leaf with its flowering variant
						cont.m_226061_(pos, ModBlocks.FLOWERING_KEPTRIS_LEAVES.get().m_49966_());
					}

				}
			}
		});
	}

	/**
	 * The test compares block identity, so this accepts every state of the plain leaves block.
	 */
	public static boolean isMyLeaf(BlockState state) {
		return state.m_60734_() == ModBlocks.KEPTRIS_LEAVES.get();
	}
}
