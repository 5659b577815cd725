// Stand-in for Mojang's com.mojang.serialization.Codec: a plain holder; nothing is serialised on the stand-in.
package com.mojang.serialization;

public class Codec<A> {
    public static Codec<Float> floatRange(float min, float max) {
        return new Codec<>();
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>();
    }
}
