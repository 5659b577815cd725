// Stand-in for Minecraft's net.minecraft.tags.ItemTags: vanilla item tags, with their vanilla members.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /**
     * Only oak_sapling is built in here; Minecraft's saplings tag lists every vanilla sapling.
     */
    public static final TagKey<Item> f_13180_ = bind("saplings", "minecraft:oak_sapling");

    private static TagKey<Item> bind(String name, String... members) {
        TagKey<Item> key = TagKey.m_203882_(Registry.ITEM_REGISTRY, new ResourceLocation(name));
        TagKey.BUILTIN.put(key, Set.of(java.util.Arrays.stream(members).map(ResourceLocation::new).toArray(ResourceLocation[]::new)));
        return key;
    }
}
