// Stand-in for Fabric API's BiomeSelectors, written for KoFO.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return biome -> biome.overworld;
    }
}
