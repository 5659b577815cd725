// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiManager: finds points of interest by matching the level's block states against the registered POI types.
package net.minecraft.world.entity.ai.village.poi;

import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;

public class PoiManager {
    private final ServerLevel level;

    public PoiManager(ServerLevel level) {
        this.level = level;
    }

    // Tickets are not tracked, so every occupancy finds every point.
    public Stream<PoiRecord> m_27181_(Predicate<Holder<PoiType>> typePredicate, BlockPos center, int radius, Occupancy occupancy) {
        Registry<PoiType> types = Registry.POINT_OF_INTEREST_TYPE;
        // Blocks are matched against the level's state map on each call, while Minecraft reads
        // stored POI records that it updates as blocks change.
        return level.blockStates().entrySet().stream()
                .filter(e -> e.getKey().m_123331_(center) <= (double) radius * radius
                        && types.stream().anyMatch(t -> t.is(e.getValue()) && typePredicate.test(new Holder.Reference<>(ResourceKey.create(types.key(), types.getKey(t)), t))))
                .map(e -> new PoiRecord(e.getKey())).toList().stream();
    }

    public Stream<BlockPos> m_27138_(Predicate<Holder<PoiType>> typePredicate, Predicate<BlockPos> posPredicate, BlockPos center, int radius, Occupancy occupancy) {
        return m_27181_(typePredicate, center, radius, occupancy).map(PoiRecord::m_27257_).filter(posPredicate);
    }

    public enum Occupancy {
        ANY
    }
}
