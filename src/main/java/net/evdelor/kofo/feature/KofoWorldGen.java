/*
 * Adds two marble placed features, referenced by key only, to the field_13176 generation step of
 * every biome that BiomeSelectors.foundInOverworld matches. The keys point into
 * class_7924.field_41245 under the ids kofo:marble_upper and kofo:marble_lower; the features
 * themselves are not built here.
 */
package net.evdelor.kofo.feature;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.evdelor.kofo.KofoMod;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class KofoWorldGen {
    private KofoWorldGen() {
    }

    private static final class_5321<class_6796> MARBLE_PLACED_UPPER =
            class_5321.method_29179(class_7924.field_41245, class_2960.method_60655(KofoMod.MOD_ID, "marble_upper"));

    private static final class_5321<class_6796> MARBLE_PLACED_LOWER =
            class_5321.method_29179(class_7924.field_41245, class_2960.method_60655(KofoMod.MOD_ID, "marble_lower"));

    public static void register() {
        // Add marble generation to all overworld biomes
        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13176,
            MARBLE_PLACED_UPPER
        );

        // Both keys go to the same step and the same biome set, so each overworld biome gets both
        // the upper and the lower feature.
        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13176,
            MARBLE_PLACED_LOWER
        );
    }
}
