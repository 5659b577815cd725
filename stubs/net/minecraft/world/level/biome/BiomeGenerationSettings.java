// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings: a biome's placed features per decoration step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds placed features directly and no carvers, where vanilla wraps them in holders and also
 * keeps carvers.
 */
public class BiomeGenerationSettings {
    private final List<List<PlacedFeature>> features;

    BiomeGenerationSettings(List<List<PlacedFeature>> features) {
        this.features = features;
    }

    public List<List<PlacedFeature>> features() {
        return features;
    }

    public boolean hasFeature(PlacedFeature feature) {
        return features.stream().anyMatch(step -> step.contains(feature));
    }

    public static class Builder {
        protected final List<List<PlacedFeature>> features = new ArrayList<>();

        public Builder m_186664_(GenerationStep.Decoration step, PlacedFeature feature) {
            while (features.size() <= step.ordinal()) features.add(new ArrayList<>());
            features.get(step.ordinal()).add(feature);
            return this;
        }

        public BiomeGenerationSettings build() {
            List<List<PlacedFeature>> copy = new ArrayList<>();
            features.forEach(step -> copy.add(List.copyOf(step)));
            return new BiomeGenerationSettings(copy);
        }
    }
}
