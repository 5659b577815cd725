// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: shared placement modifiers.
package net.minecraft.data.worldgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    // HEIGHTMAP: moves the position onto the surface
    public static final PlacementModifier f_195352_ = new PlacementModifier() {
        public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
            // Minecraft reads the MOTION_BLOCKING heightmap here; this passes no heightmap type.
            return Stream.of(new BlockPos(pos.m_123341_(), context.getHeight(pos.m_123341_(), pos.m_123343_()), pos.m_123343_()));
        }
    };
}
