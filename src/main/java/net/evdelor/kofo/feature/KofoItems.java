/*
 * Registers the three tin items under kofo:<path> ids in static initialisers, so they are
 * registered once, when the class loads. register() exists only to trigger that load.
 */
package net.evdelor.kofo.feature;

import java.util.function.Function;

import net.evdelor.kofo.KofoMod;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class KofoItems {
    private KofoItems() {
    }

    public static final class_1792 RAW_TIN_CHUNK = registerItem("raw_tin_chunk", (settings) -> new class_1792(settings));

    public static final class_1792 TIN_INGOT = registerItem("tin_ingot", (settings) -> new class_1792(settings));

    public static final class_1792 TIN_NUGGET = registerItem("tin_nugget", (settings) -> new class_1792(settings));

    public static void register() {
        // Force class-loading; ensures registrations run exactly once.
    }

    private static class_1792 registerItem(String path, Function<class_1792.class_1793, class_1792> factory) {
        class_2960 id = class_2960.method_60655(KofoMod.MOD_ID, path);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);

        // The factory receives settings that already hold the item key set by method_63686.
        class_1792 item = factory.apply(new class_1792.class_1793().method_63686(itemKey));
        class_2378.method_10230(class_7923.field_41178, id, item);

        return item;
    }
}
