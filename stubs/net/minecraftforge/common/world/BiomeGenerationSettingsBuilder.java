// Stand-in for Forge's net.minecraftforge.common.world.BiomeGenerationSettingsBuilder: the biome settings a BiomeLoadingEvent may change.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings orig) {
        orig.features().forEach(step -> features.add(new ArrayList<>(step)));
    }

    public List<PlacedFeature> getFeatures(GenerationStep.Decoration stage) {
        while (features.size() <= stage.ordinal()) features.add(new ArrayList<>());
        return features.get(stage.ordinal());
    }
}
