// Stand-in for Minecraft's net.minecraft.core.Registry (and Forge's registry behind IForgeRegistry): named game objects.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ROOT = new HashMap<>();

    public static final ResourceKey<Registry<Block>> f_122901_ = key("block");
    public static final ResourceKey<Registry<Item>> ITEM_REGISTRY = key("item");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE_REGISTRY = key("entity_type");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE_REGISTRY = key("block_entity_type");
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT_REGISTRY = key("sound_event");
    public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPE_REGISTRY = key("particle_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU_REGISTRY = key("menu");
    public static final ResourceKey<Registry<PoiType>> POINT_OF_INTEREST_TYPE_REGISTRY = key("point_of_interest_type");
    public static final ResourceKey<Registry<Feature<?>>> FEATURE_REGISTRY = key("worldgen/feature");
    public static final ResourceKey<Registry<TrunkPlacerType<?>>> f_122849_ = key("worldgen/trunk_placer_type");
    public static final ResourceKey<Registry<FoliagePlacerType<?>>> FOLIAGE_PLACER_TYPE_REGISTRY = key("worldgen/foliage_placer_type");
    public static final ResourceKey<Registry<TreeDecoratorType<?>>> f_122850_ = key("worldgen/tree_decorator_type");
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_122881_ = key("worldgen/configured_feature");
    public static final ResourceKey<Registry<PlacedFeature>> PLACED_FEATURE_REGISTRY = key("worldgen/placed_feature");

    public static final Registry<Block> BLOCK = byKey(f_122901_);
    public static final Registry<Item> ITEM = byKey(ITEM_REGISTRY);
    public static final Registry<EntityType<?>> ENTITY_TYPE = byKey(ENTITY_TYPE_REGISTRY);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = byKey(BLOCK_ENTITY_TYPE_REGISTRY);
    public static final Registry<SoundEvent> SOUND_EVENT = byKey(SOUND_EVENT_REGISTRY);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = byKey(PARTICLE_TYPE_REGISTRY);
    public static final Registry<MenuType<?>> MENU = byKey(MENU_REGISTRY);
    public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = byKey(POINT_OF_INTEREST_TYPE_REGISTRY);
    public static final Registry<Feature<?>> FEATURE = byKey(FEATURE_REGISTRY);
    public static final Registry<TrunkPlacerType<?>> TRUNK_PLACER_TYPES = byKey(f_122849_);
    public static final Registry<TreeDecoratorType<?>> f_122860_ = byKey(f_122850_);

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.createRegistryKey(new ResourceLocation(name));
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        // Any key yields a registry, created empty on first request; Minecraft's exist only for
        // the keys it defines.
        return (Registry<T>) ROOT.computeIfAbsent(key, k -> new Registry<>(key));
    }

    public static <V, T extends V> T m_122961_(Registry<V> registry, String name, T value) {
        return m_122965_(registry, new ResourceLocation(name), value);
    }

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation name, T value) {
        registry.register(name, value);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public void register(ResourceLocation name, T value) {
        if (byName.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name + " in " + key.location());
        byName.put(name, value);
        byValue.put(value, name);
    }

    @Override
    public void register(String name, T value) {
        register(new ResourceLocation(name), value);
    }

    @Override
    public void register(T value) {
        register(((ForgeRegistryEntry<?>) value).getRegistryName(), value);
    }

    public T get(ResourceLocation name) {
        // Unknown names give null in every registry here, also through getValue; Minecraft's
        // block, item and entity type registries return their default entry instead.
        return byName.get(name);
    }

    @Override
    public T getValue(ResourceLocation name) {
        return byName.get(name);
    }

    @Override
    public ResourceLocation getKey(T value) {
        // Unregistered values give null; Minecraft's defaulted registries return the default
        // entry's name.
        return byValue.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return byName.containsKey(name);
    }

    @Override
    public Collection<T> getValues() {
        return new ArrayList<>(byName.values());
    }

    public Set<ResourceLocation> keySet() {
        return byName.keySet();
    }

    public Stream<T> stream() {
        return getValues().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return getValues().iterator();
    }
}
