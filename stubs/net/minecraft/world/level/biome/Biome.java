// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: category, climate and generation settings.
package net.minecraft.world.level.biome;

public class Biome {
    private final BiomeCategory biomeCategory;
    private final ClimateSettings climateSettings;
    private final BiomeGenerationSettings generationSettings;

    public Biome(BiomeCategory biomeCategory, ClimateSettings climateSettings, BiomeGenerationSettings generationSettings) {
        this.biomeCategory = biomeCategory;
        this.climateSettings = climateSettings;
        this.generationSettings = generationSettings;
    }

    public BiomeCategory getBiomeCategory() {
        return biomeCategory;
    }

    public ClimateSettings getClimateSettings() {
        return climateSettings;
    }

    public BiomeGenerationSettings getGenerationSettings() {
        return generationSettings;
    }

    /**
     * Four categories only; vanilla's enum has many more, such as ocean and jungle.
     */
    public enum BiomeCategory {
        NONE, PLAINS, FOREST, DESERT
    }

    public record ClimateSettings(float temperature, float downfall) {
    }
}
