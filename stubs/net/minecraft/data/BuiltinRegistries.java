// Stand-in for Minecraft's net.minecraft.data.BuiltinRegistries: the built-in world-generation registries.
package net.minecraft.data;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BuiltinRegistries {
    // the built-in copy: DeferredRegister entries for f_122881_ go to Registry.byKey(f_122881_)
    public static final Registry<ConfiguredFeature<?, ?>> f_123861_ = Registry.byKey(ResourceKey.createRegistryKey(new ResourceLocation("builtin/configured_feature")));
    public static final Registry<PlacedFeature> f_194653_ = Registry.byKey(Registry.PLACED_FEATURE_REGISTRY);
    public static final Registry<Biome> BIOME = Registry.byKey(ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome")));

    static {
        // Only plains and forest are registered here, with empty generation settings, unlike
        // Minecraft's full set of vanilla biomes.
        Registry.m_122961_(BIOME, "plains", new Biome(Biome.BiomeCategory.PLAINS, new Biome.ClimateSettings(0.8F, 0.4F), new BiomeGenerationSettings.Builder().build()));
        Registry.m_122961_(BIOME, "forest", new Biome(Biome.BiomeCategory.FOREST, new Biome.ClimateSettings(0.7F, 0.8F), new BiomeGenerationSettings.Builder().build()));
    }
}
