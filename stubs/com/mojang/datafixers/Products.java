// Stand-in for Mojang's com.mojang.datafixers.Products: grouped codec fields.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
    public static final class P3<T1, T2, T3> {
        /**
         * Ignores both arguments; the real apply builds the record from the three fields.
         */
        public <R> Codec<R> apply(RecordCodecBuilder.Instance<R> instance, Function3<T1, T2, T3, R> function) {
            return new Codec<>();
        }
    }
}
