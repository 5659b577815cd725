// Stand-in for Forge's net.minecraftforge.common.world.BiomeGenerationSettingsBuilder: the biome settings a BiomeLoadingEvent may change.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import net.minecraft.world.level.biome.BiomeGenerationSettings;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings orig) {
        orig.features().forEach(step -> features.add(new ArrayList<>(step)));
    }
}
