// Stand-in for Forge's net.minecraftforge.registries.RegistryObject: a registry entry filled when its registry is registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<T> key;
    private T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<T>> registryKey) {
        this.id = id;
        this.key = registryKey == null ? null : ResourceKey.create(registryKey, id);
    }

    void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    public ResourceLocation getId() {
        return id;
    }

    public java.util.Optional<net.minecraft.core.Holder<T>> getHolder() {
        // Wraps the value in a direct holder, whereas Forge returns the registry's own reference
        // holder.
        return isPresent() ? java.util.Optional.of(net.minecraft.core.Holder.direct(value)) : java.util.Optional.empty();
    }
}
