// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path: here a straight line to one end point.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.phys.Vec3;

public class Path {
    private final Vec3 end;
    private boolean done;

    public Path(Vec3 end) {
        this.end = end;
    }

    public Vec3 getEnd() { return end; }
    public boolean isDone() { return done; }
    public void setDone() { done = true; }
    public boolean m_77403_() { return true; }
}
