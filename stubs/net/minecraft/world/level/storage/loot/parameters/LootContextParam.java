// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParam: a named, typed drop-roll parameter.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation name) {
}
