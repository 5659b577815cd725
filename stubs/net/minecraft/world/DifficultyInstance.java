// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance: the local difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(float effectiveDifficulty) {
    }
}
