// Stand-in for Fabric API's BiomeModifications, written for KoFO.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.DataPack;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
    }

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeature) {
        ADDITIONS.add(new Addition(selector, step, placedFeature));
    }

    // What the server start does: a placed feature, or the configured feature it places, that no
    // pack holds stops the start.
    public static void applyTo(BiomeSelectionContext biome) {
        for (Addition addition : ADDITIONS) {
            if (addition.selector.test(biome)) {
                // Only each file's existence and the feature field are checked here; the game
                // decodes both files in full when packs load.
                JsonObject placed = read("placed_feature", addition.feature.value());
                read("configured_feature", class_2960.parse(placed.get("feature").getAsString()));
                biome.getFeatures(addition.step).add(addition.feature);
            }
        }
    }

    private static JsonObject read(String kind, class_2960 id) {
        String path = "data/" + id.namespace() + "/worldgen/" + kind + "/" + id.method_12832() + ".json";
        return DataPack.readAll(path).stream().findFirst()
                .orElseThrow(() -> new IllegalStateException("Unknown " + kind + " " + id));
    }
}
