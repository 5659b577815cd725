/*
 * Adds the grand keptris tree to plains worlds: on each biome loading event whose category is
 * PLAINS, GRAND_KEPTRIS_TREE is appended to the vegetal decoration step, and biomes of any other
 * category are left unchanged.
 */
package com.melbetor.helpfulfaeries.common.event;

import com.melbetor.helpfulfaeries.worldgen.ConfiguredFeaturesInit;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "helpfulfaeries")
public class CommonEvents {

    @SubscribeEvent
    public static void onBiomeLoad(BiomeLoadingEvent event) {
        BiomeGenerationSettingsBuilder builder = event.getGeneration();
        event.getClimate();
        Biome.BiomeCategory category = event.getCategory();

        if (category.equals(Biome.BiomeCategory.PLAINS)) {
            builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, ConfiguredFeaturesInit.GRAND_KEPTRIS_TREE);
        }
    }
}
