// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiRecord: one point of interest.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;

public class PoiRecord {
    private final BlockPos pos;

    public PoiRecord(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos m_27257_() { return pos; }
}
