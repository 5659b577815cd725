// Stand-in for Minecraft's net.minecraft.core.Holder: a registry value, direct or by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    boolean m_203565_(ResourceKey<T> key);

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        public boolean m_203565_(ResourceKey<T> key) {
            return false;
        }
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public boolean m_203565_(ResourceKey<T> other) {
            return key.equals(other);
        }
    }
}
