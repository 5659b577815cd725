// Stand-in for Minecraft's net.minecraft.util.RandomSource: the game's random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new Simple(new Random());
    }

    static RandomSource create(long seed) {
        return new Simple(new Random(seed));
    }

    Random random();

    default boolean m_188499_() {
        return random().nextBoolean();
    }

    default double m_188500_() {
        return random().nextDouble();
    }

    default float m_188501_() {
        return random().nextFloat();
    }

    default int m_188503_(int bound) {
        return random().nextInt(bound);
    }

    default int nextInt() {
        return random().nextInt();
    }

    default long nextLong() {
        return random().nextLong();
    }

    default double m_188583_() {
        return random().nextGaussian();
    }

    default void setSeed(long seed) {
        random().setSeed(seed);
    }

    record Simple(Random random) implements RandomSource {
    }
}
