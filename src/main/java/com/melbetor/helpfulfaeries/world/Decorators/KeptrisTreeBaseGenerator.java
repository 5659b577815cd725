/*
 * Tree decorator with two passes. The first builds a flared base of Keptris wood around the
 * positions that share the first chosen position's m_123342_ value, and writes Blocks.f_50016_ at
 * each such position and at its next two m_6630_ offsets. The second drops the first three entries
 * of the context's m_226068_ list and puts Keptris logs on the west, east, north and south sides
 * of each remaining position that shares the first remaining one's m_123341_ value. The codec only
 * round-trips the provider field.
 */
package com.melbetor.helpfulfaeries.world.Decorators;

import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModDecorators;
import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class KeptrisTreeBaseGenerator extends TreeDecorator{
	/**
	 * Decoding wraps the "provider" field in a new decorator, and encoding reads the same field
	 * back out.
	 */
	public static final Codec<KeptrisTreeBaseGenerator> CODEC = BlockStateProvider.f_68747_.fieldOf("provider").
			xmap(KeptrisTreeBaseGenerator::new, (generator) -> {
			 return generator.provider;
	}).codec();

	private final BlockStateProvider provider;

	public KeptrisTreeBaseGenerator(BlockStateProvider provider) {
		this.provider = provider;
	}

	@Override
	protected TreeDecoratorType<?> m_6663_() {
		return ModDecorators.KEPTRIS_TREE_BASE_GENERATOR.get();
	}

	@Override
	public void m_214187_(Context cont) {
		List<BlockPos> list = Lists.newArrayList();
		List<BlockPos> firstList = cont.m_226070_();
		List<BlockPos> secondList = cont.m_226068_();
		// The source list is picked in one of three ways. If the first list is empty, the second
		// is used. If both are non-empty and their first entries have the same m_123342_ value,
		// the second list is placed ahead of the first. Otherwise only the first list is used.
		if (firstList.isEmpty()) {
			list.addAll(secondList);
		} else if (!secondList.isEmpty() && firstList.get(0).m_123342_() == secondList.get(0).m_123342_()) {
			list.addAll(secondList);
			list.addAll(firstList);
		} else {
			list.addAll(firstList);
		}


		if (!list.isEmpty()) {
			// baseY comes from whichever entry ends up first, so the choice above decides which
			// layer gets the base. Only entries with that exact value are decorated.
			int baseY = list.get(0).m_123342_();

			list.stream().filter((pos) -> {
				return pos.m_123342_() == baseY;
				}).forEach((pos) -> {
						// Each group of four calls writes the same default Keptris wood state at
						// four direction offsets of one m_6630_ or m_6625_ offset. Together the
						// groups step outward by distances 1 to 4 to form the flare.
						cont.m_226061_(pos.m_6630_(4).m_122012_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(4).m_122029_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(4).m_122024_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(4).m_122019_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(3).m_122012_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122029_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122024_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122019_(), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(3).m_122013_(1), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122030_(1), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122025_(1), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122020_(1), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(3).m_122013_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122030_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122025_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(3).m_122020_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(1).m_122013_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122030_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122025_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122020_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(2).m_122013_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(2).m_122030_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(2).m_122025_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(2).m_122020_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(1).m_122013_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122030_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122025_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122020_(3), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(1).m_122013_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122030_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122025_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(1).m_122020_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6630_(2).m_122013_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(2).m_122030_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(2).m_122025_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6630_(2).m_122020_(2), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6625_(0).m_122013_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(0).m_122030_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(0).m_122025_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(0).m_122020_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6625_(1).m_122013_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(1).m_122030_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(1).m_122025_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(1).m_122020_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						cont.m_226061_(pos.m_6625_(2).m_122013_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(2).m_122030_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(2).m_122025_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());
						cont.m_226061_(pos.m_6625_(2).m_122020_(4), ModBlocks.KEPTRIS_WOOD.get().m_49966_());

						// These three writes come after all the wood writes, so they win over any
						// earlier write to the same cells.
						cont.m_226061_(pos.m_6630_(0), Blocks.f_50016_.m_49966_());
						cont.m_226061_(pos.m_6630_(1), Blocks.f_50016_.m_49966_());
						cont.m_226061_(pos.m_6630_(2), Blocks.f_50016_.m_49966_());
				});
		}

		// The first three entries are removed from this list before the filter. This means trunkX
		// comes from the original fourth entry, and the list needs at least three entries for the
		// three remove(0) calls to succeed.
		List<BlockPos> basetrunk = cont.m_226068_();
		basetrunk.remove(0);
		basetrunk.remove(0);
		basetrunk.remove(0);
		if (!basetrunk.isEmpty()) {
			int trunkX = basetrunk.get(0).m_123341_();
			// Only positions whose m_123341_ value matches trunkX get logs, so one column of
			// positions is wrapped rather than every entry.
			basetrunk.stream().filter((pos) -> {return pos.m_123341_() == trunkX;}).forEach((pos) -> {

				BlockPos west = pos.m_122024_();
				cont.m_226061_(west, ModBlocks.KEPTRIS_LOG.get().m_49966_());
				BlockPos east = pos.m_122029_();
				cont.m_226061_(east, ModBlocks.KEPTRIS_LOG.get().m_49966_());
				BlockPos north = pos.m_122012_();
				cont.m_226061_(north, ModBlocks.KEPTRIS_LOG.get().m_49966_());
				BlockPos south = pos.m_122019_();
				cont.m_226061_(south, ModBlocks.KEPTRIS_LOG.get().m_49966_());
				});
		}
	}

}
