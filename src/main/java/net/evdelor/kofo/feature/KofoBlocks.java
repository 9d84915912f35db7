/*
 * Creates every mod block and registers it with a block item of the same kofo:<path> id, all
 * inside static initialisers. Registration therefore happens once, when the class first loads, and
 * register() exists only to trigger that load. Each block's settings are copied from a template
 * block, which is field_10508 unless another is given. The settings then get 1.2F and 6.0F through
 * method_9629 and the block key through method_63500 before the factory builds the block. Fields
 * initialise in textual order, which the stairs rely on.
 */
package net.evdelor.kofo.feature;

import java.util.function.Function;

import net.evdelor.kofo.KofoMod;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class KofoBlocks {
    private KofoBlocks() {
    }

    // ===== Tin Blocks =====

    public static final class_2248 TIN_ORE = registerBlock("tin_ore", class_2246.field_10212,
            (properties) -> new class_2248(properties));

    /**
     * Each tin block copies its settings from its own template instead of field_10508, but the
     * same method_9629 call is still applied to it afterwards.
     */
    public static final class_2248 DEEPSLATE_TIN_ORE = registerBlock("deepslate_tin_ore", class_2246.field_29027,
            (properties) -> new class_2248(properties));

    public static final class_2248 RAW_TIN_BLOCK = registerBlock("raw_tin_block", class_2246.field_33508,
            (properties) -> new class_2248(properties));

    public static final class_2248 TIN_BLOCK = registerBlock("tin_block", class_2246.field_10085,
            (properties) -> new class_2248(properties));

    // ===== Marble Blocks =====

    // Base Marble Block
    public static final class_2248 MARBLE = registerBlock("marble", (properties) -> new class_2248(properties));

    // Marble variants
    public static final class_2248 MARBLE_STAIRS = registerBlock("marble_stairs",
            (properties) -> new class_2510(KofoBlocks.MARBLE.method_9564(), properties));
    public static final class_2248 MARBLE_SLAB = registerBlock("marble_slab",
            (properties) -> new class_2482(properties));
    public static final class_2248 MARBLE_WALL = registerBlock("marble_wall",
            (properties) -> new class_2544(properties));

    // Marble Bricks
    public static final class_2248 MARBLE_BRICKS = registerBlock("marble_bricks",
            (properties) -> new class_2248(properties));
    /**
     * Stairs call method_9564 on the base block field, so that field must be declared above this
     * one; if the base field were read before its initialiser ran, it would still be null here.
     */
    public static final class_2248 MARBLE_BRICKS_STAIRS = registerBlock("marble_bricks_stairs",
            (properties) -> new class_2510(KofoBlocks.MARBLE_BRICKS.method_9564(), properties));
    public static final class_2248 MARBLE_BRICKS_SLAB = registerBlock("marble_bricks_slab",
            (properties) -> new class_2482(properties));
    public static final class_2248 MARBLE_BRICKS_WALL = registerBlock("marble_bricks_wall",
            (properties) -> new class_2544(properties));

    // Marble Cobblestone
    public static final class_2248 MARBLE_COBBLESTONE = registerBlock("marble_cobblestone",
            (properties) -> new class_2248(properties));
    public static final class_2248 MARBLE_COBBLESTONE_STAIRS = registerBlock("marble_cobblestone_stairs",
            (properties) -> new class_2510(KofoBlocks.MARBLE_COBBLESTONE.method_9564(), properties));
    public static final class_2248 MARBLE_COBBLESTONE_SLAB = registerBlock("marble_cobblestone_slab",
            (properties) -> new class_2482(properties));
    public static final class_2248 MARBLE_COBBLESTONE_WALL = registerBlock("marble_cobblestone_wall",
            (properties) -> new class_2544(properties));

    public static void register() {
        // Force class-loading; ensures registrations run exactly once.
    }

    private static class_2248 registerBlock(String path, Function<class_4970.class_2251, class_2248> factory) {
        // Blocks given no template copy their settings from field_10508.
        return registerBlock(path, class_2246.field_10508, factory);
    }

    private static class_2248 registerBlock(String path, class_2248 settingsTemplate, Function<class_4970.class_2251, class_2248> factory) {
        // The same id names both the block and its item, in two different registries.
        class_2960 id = class_2960.method_60655(KofoMod.MOD_ID, path);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);

        class_4970.class_2251 settings = class_4970.class_2251.method_9630(settingsTemplate)
            .method_9629(1.2F, 6.0F)
                .method_63500(blockKey);

        // The factory receives settings that already hold the block key.
        class_2248 block = factory.apply(settings);
        class_2378.method_10230(class_7923.field_41175, id, block);

        // Every block gets a class_1747 item whose settings hold the item key, including stairs,
        // slabs and walls.
        class_1792 item = new class_1747(block, new class_1792.class_1793().method_63686(itemKey).method_63685());
        class_2378.method_10230(class_7923.field_41178, id, item);

        return block;
    }
}
