package com.melbetor.helpfulfaeries.world.Decorators;

import com.melbetor.helpfulfaeries.init.ModTrunkPlacerTypes;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * Places a straight trunk, one log wide, up from the sapling. KeptrisTreeBaseGenerator later
 * hollows its three lowest logs and widens the rest, so the trunk must hold at least three logs.
 */
public class KeptrisTrunkPlacer extends TrunkPlacer {
	public static final Codec<KeptrisTrunkPlacer> CODEC = RecordCodecBuilder.create((instance) -> {
		return trunkPlacerParts(instance).apply(instance, KeptrisTrunkPlacer::new);
	});

	public KeptrisTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return ModTrunkPlacerTypes.KEPTRIS_TRUNK_PLACER.get();
	}

	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		// No dirt is set below the trunk: the sapling stands on a faerie altar, which stays in the
		// hollow base.
		for (int i = 0; i < freeTreeHeight; ++i) {
			this.placeLog(level, blockSetter, random, pos.m_6630_(i), config);
		}

		// the crown sits on top of the trunk
		return ImmutableList.of(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight), 0, false));
	}
}
