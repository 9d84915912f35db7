// Stand-in for Minecraft's TagKey, written for KoFO.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

public final class class_6862<T> {
    private static final Map<String, Set<String>> LOADED = new HashMap<>();

    private final String file;

    class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        file = "data/" + id.namespace() + "/tags/" + registry.value().method_12832() + "/" + id.method_12832() + ".json";
    }

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    // Read once per tag file, merged from every pack that has the file, as the game merges data packs.
    boolean contains(class_2960 entry) {
        Set<String> values = LOADED.computeIfAbsent(file, path -> {
            Set<String> merged = new HashSet<>();
            for (JsonObject json : DataPack.readAll(path)) {
                json.getAsJsonArray("values").forEach(value -> merged.add(value.getAsString()));
            }
            return merged;
        });
        return values.contains(String.valueOf(entry));
    }
}
