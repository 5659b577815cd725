// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiType: the block states that make a point of interest (1.19 and 1.18 constructors).
package net.minecraft.world.entity.ai.village.poi;

import com.google.common.collect.ImmutableSet;
import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class PoiType extends ForgeRegistryEntry<PoiType> {
    private final Set<BlockState> matchingStates;

    /**
     * maxTickets and validRange are dropped here, while Minecraft keeps both on the type.
     */
    public PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
        this.matchingStates = ImmutableSet.copyOf(matchingStates);
    }

    public PoiType(String name, Set<BlockState> matchingStates, int maxTickets, int validRange) {
        this(matchingStates, maxTickets, validRange);
    }

    public static Set<BlockState> m_27372_(Block block) { return ImmutableSet.copyOf(block.m_49965_().m_61056_()); }
    public boolean is(BlockState state) { return matchingStates.contains(state); }
}
