// Stand-in for Fabric API's BiomeSelectionContext, written for KoFO: the biome being modified.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeSelectionContext {
    final boolean overworld;
    private final class_2960 id;
    private final Map<class_2893.class_2895, List<class_5321<class_6796>>> features = new EnumMap<>(class_2893.class_2895.class);

    public BiomeSelectionContext(class_2960 id, boolean overworld) {
        this.id = id;
        this.overworld = overworld;
    }

    public class_2960 getBiomeId() {
        return id;
    }

    /**
     * Fabric API's selection context has no such method; this list is live and changeable.
     */
    public List<class_5321<class_6796>> getFeatures(class_2893.class_2895 step) {
        return features.computeIfAbsent(step, key -> new ArrayList<>());
    }
}
