// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.BlockPathTypes: path node kinds.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER, WATER_BORDER, DANGER_FIRE, COCOA, FENCE
}
