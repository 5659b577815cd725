// Stand-in for Mojang's com.mojang.serialization.MapCodec: a plain holder.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
    /**
     * Drops both functions; the real xmap converts values through them.
     */
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>();
    }

    public Codec<A> codec() {
        return new Codec<>();
    }
}
