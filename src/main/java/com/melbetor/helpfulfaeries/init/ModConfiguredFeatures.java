/*
 * Defines the configured tree feature for the Keptris tree and queues it on a deferred register in
 * the mod's namespace. The feature is built lazily inside a supplier. It combines Keptris log and
 * leaf blocks with a custom trunk placer, a FancyFoliagePlacer, a two-layer feature size and four
 * custom tree decorators. The register must be attached to the mod event bus through register
 * before the supplier ever runs.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTreeBaseGenerator;
import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTreeBushifyDecorator;
import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTreeFlowerDecorator;
import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTrunkPlacer;
import com.melbetor.helpfulfaeries.world.Decorators.KeptrisVineDecorator;
import com.google.common.collect.ImmutableList;

import java.util.OptionalInt;

import net.minecraft.core.Registry;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModConfiguredFeatures {
	
	public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES =
			DeferredRegister.create(Registry.f_122881_, "helpfulfaeries");
	
	/**
	 * The supplier reads ModBlocks entries with get(), so it may only run once those blocks have
	 * been registered. The ID is "keptris_tree" even though the field name mentions a sapling.
	 */
	public static final RegistryObject<ConfiguredFeature<?,?>> KEPTRIS_SAPLING = CONFIGURED_FEATURES.register("keptris_tree", () -> new ConfiguredFeature<>(Feature.f_65760_,	new TreeConfiguration.TreeConfigurationBuilder(
			BlockStateProvider.m_191382_(ModBlocks.KEPTRIS_LOG.get()),
			new KeptrisTrunkPlacer(
			26, // Base Height
			12, // Random Height Bonus
			6),

			BlockStateProvider.m_191382_(ModBlocks.KEPTRIS_LEAVES.get()),
			new FancyFoliagePlacer(
					ConstantInt.m_146483_(3),
					ConstantInt.m_146483_(1),
					3),
			
								new TwoLayersFeatureSize(0, 0, 0, OptionalInt.of(4)))
		
	
	.m_68249_(
		ImmutableList.of(
						new KeptrisTreeBaseGenerator(BlockStateProvider.m_191382_(ModBlocks.KEPTRIS_LOG.get())),
						new KeptrisTreeBushifyDecorator(0.8F),
						new KeptrisVineDecorator(BlockStateProvider.m_191382_(ModBlocks.KEPTRIS_VINE.get())),
						new KeptrisTreeFlowerDecorator(0.8F)
					    )
				    )
	
	.m_68251_()
	
	));

	/**
	 * Call this once with the mod event bus; the entry above is only created, and readable through
	 * get(), after that.
	 */
	public static void register(IEventBus eventbus) {
		CONFIGURED_FEATURES.register(eventbus);
	}

}
