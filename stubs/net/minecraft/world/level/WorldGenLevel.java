// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel: a level as world generation writes it.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
