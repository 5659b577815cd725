// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType: a registered kind of trunk placer.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;

public class TrunkPlacerType<P extends TrunkPlacer> {
    public static final TrunkPlacerType<FancyTrunkPlacer> FANCY_TRUNK_PLACER = Registry.m_122961_(Registry.TRUNK_PLACER_TYPES, "fancy_trunk_placer", new TrunkPlacerType<>(FancyTrunkPlacer.CODEC));
    private final Codec<P> codec;

    public TrunkPlacerType(Codec<P> codec) {
        this.codec = codec;
    }

    public Codec<P> codec() {
        return codec;
    }
}
