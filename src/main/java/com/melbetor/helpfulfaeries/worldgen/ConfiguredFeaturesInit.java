/*
 * Builds the Keptris tree as a configured tree feature from Keptris logs, leaves and three custom
 * decorators, and registers it as helpfulfaeries:keptris_tree. It then wraps that feature in
 * placement modifiers and registers the result as the placed feature grand_keptris_tree. Both
 * steps run in static field initialisers in declaration order, so KEPTRIS_TREE exists before
 * GRAND_KEPTRIS_TREE reads it. The ModBlocks entries are read through get() at that moment, so
 * those blocks must already be available when this class is initialised.
 */
package com.melbetor.helpfulfaeries.worldgen;

import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.google.common.collect.ImmutableList;

import java.util.OptionalInt;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfiguredFeaturesInit {

    /**
     * FancyTrunkPlacer's three ints are a base height of 23 and random additions of up to 3 and up
     * to 6, giving trunks of 23 to 32 blocks. The foliage placer gets constant values 3 and 1 plus
     * 5. Logs and the base-generator decorator share the KEPTRIS_LOG state. The flower decorator
     * is given 0.8 as its probability.
     */
    public static final ConfiguredFeature<TreeConfiguration, ?> KEPTRIS_TREE = register("helpfulfaeries:keptris_tree", Feature.f_65760_.m_65815_(
            new TreeConfiguration.TreeConfigurationBuilder(
                    BlockStateProvider.m_191382_(
                            ModBlocks.KEPTRIS_LOG.get()),
                    new FancyTrunkPlacer(
                            23,
                            3,
                            6),
                    BlockStateProvider.m_191382_(
                            ModBlocks.KEPTRIS_LEAVES.get()),
                    new FancyFoliagePlacer(
                            ConstantInt.m_146483_(3),
                            ConstantInt.m_146483_(1),
                            5),
                    new TwoLayersFeatureSize(
                            0,
                            0,
                            0,
                            OptionalInt.of(4)))
                    .m_68249_(
                            ImmutableList.of(
                                    new KeptrisTreeBaseGenerator(
                                            BlockStateProvider.m_191382_(ModBlocks.KEPTRIS_LOG.get())),
                                    new KeptrisVineDecorator(
                                        BlockStateProvider.m_191382_(ModBlocks.KEPTRIS_VINE.get())),
                                    new KeptrisTreeFlowerDecorator(
                                            0.8f)))
                    .m_68251_()));

    /**
     * Reuses the registered KEPTRIS_TREE through m_190823_ with four modifiers. RarityFilter with
     * 600 lets a chunk pass about once in 600 tries, and InSquarePlacement,
     * PlacementUtils.f_195352_ and BiomeFilter follow it. The result is registered in
     * BuiltinRegistries.f_194653_ under helpfulfaeries:grand_keptris_tree.
     */
    public static PlacedFeature GRAND_KEPTRIS_TREE = Registry.m_122965_(
            BuiltinRegistries.f_194653_, new ResourceLocation("helpfulfaeries", "grand_keptris_tree"), ConfiguredFeaturesInit.KEPTRIS_TREE.m_190823_(
                    RarityFilter.m_191900_(600), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

    public static boolean initBiomes = false;

    /**
     * Stores the configured feature in BuiltinRegistries.f_123861_ under pName through
     * Registry.m_122961_. It returns the result typed like the argument, so callers can assign it
     * straight to a constant, as KEPTRIS_TREE does.
     */
    public static <FC extends FeatureConfiguration> ConfiguredFeature<FC, ?> register(String pName, ConfiguredFeature<FC, ?> pConfiguredFeature) {
        return Registry.m_122961_(BuiltinRegistries.f_123861_, pName, pConfiguredFeature);
    }
}
