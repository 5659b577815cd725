// Stand-in for Minecraft's net.minecraft.locale.Language: English names read from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class Language {
    private static final Map<String, String> NAMES = new HashMap<>();
    private static final Set<String> LOADED = new java.util.HashSet<>();

    @SuppressWarnings("unchecked")
    public static String getOrDefault(String key) {
        // Loads names only for namespaces with a registered item, unlike Minecraft, which loads
        // the language for every namespace.
        for (ResourceLocation id : Registry.ITEM.keySet()) {
            if (LOADED.add(id.getNamespace())) {
                try (InputStream in = Language.class.getResourceAsStream("/assets/" + id.getNamespace() + "/lang/en_us.json")) {
                    if (in != null) NAMES.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return NAMES.getOrDefault(key, key);
    }
}
