// Stand-in for Minecraft's net.minecraft.tags.TagKey: a named tag, its members read from data/<ns>/tags/<kind>s/<path>.json.
package net.minecraft.tags;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();
    static final Map<TagKey<?>, Set<ResourceLocation>> BUILTIN = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /**
     * Minecraft's TagKey holds no members; here they are read once from built-ins and the tag
     * file, then cached.
     */
    public boolean contains(ResourceLocation id) {
        return members().contains(id);
    }

    private Set<ResourceLocation> members() {
        synchronized (MEMBERS) {
            Set<ResourceLocation> set = MEMBERS.get(this);
            if (set != null) return set;
            set = new HashSet<>(BUILTIN.getOrDefault(this, Set.of()));
            String path = "/data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "s/" + location.getPath() + ".json";
            try (InputStream in = TagKey.class.getResourceAsStream(path)) {
                if (in != null) {
                    for (var value : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("values")) {
                        // Entries must be plain strings; an object entry with id and required,
                        // which Minecraft accepts, fails here.
                        String id = value.getAsString();
                        if (id.startsWith("#")) set.addAll(new TagKey<>(registry, new ResourceLocation(id.substring(1))).members());
                        else set.add(new ResourceLocation(id));
                    }
                }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            MEMBERS.put(this, set);
            return set;
        }
    }
}
