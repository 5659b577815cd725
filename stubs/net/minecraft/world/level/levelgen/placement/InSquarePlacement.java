// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.InSquarePlacement: a random spot in the chunk.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class InSquarePlacement extends PlacementModifier {
    /**
     * Makes a new modifier on each call, where the game returns one shared instance.
     */
    public static InSquarePlacement m_191715_() {
        return new InSquarePlacement();
    }

    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        return Stream.of(pos.m_7918_(random.m_188503_(16), 0, random.m_188503_(16)));
    }
}
