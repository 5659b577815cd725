// Stand-in for Forge's net.minecraftforge.event.world.BiomeLoadingEvent: lets mods change a biome as it loads.
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private final Biome.ClimateSettings climate;
    private final Biome.BiomeCategory category;
    private final BiomeGenerationSettingsBuilder gen;

    public BiomeLoadingEvent(ResourceLocation name, Biome.ClimateSettings climate, Biome.BiomeCategory category, BiomeGenerationSettingsBuilder gen) {
        this.name = name;
        this.climate = climate;
        this.category = category;
        this.gen = gen;
    }

    public ResourceLocation getName() {
        return name;
    }

    public Biome.ClimateSettings getClimate() {
        return climate;
    }

    public Biome.BiomeCategory getCategory() {
        return category;
    }

    public BiomeGenerationSettingsBuilder getGeneration() {
        return gen;
    }
}
