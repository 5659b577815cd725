// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a block's shape as one box (or none).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean m_83281_() {
        return box == null;
    }

    public AABB bounds() {
        return box;
    }
}
