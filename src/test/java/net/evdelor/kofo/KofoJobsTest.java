/*
 * Runs each job of the mod after HostTest's static block has started it: registering blocks and
 * items, writing and re-reading the config file, drops and pickaxe suitability, creative-tab
 * contents, overworld marble features, tree felling, tin veins, main-hand refill and the client
 * entrypoint. The expected ids come from NATURAL, BUILDING and ITEMS, and blocks() joins the first
 * two. Several tests compare whole ordered lists against these, so list order is part of what is
 * checked.
 */
package net.evdelor.kofo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.evdelor.kofo.feature.KofoBlocks;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** One test for each job of the mod, run as the host runs it. */
class KofoJobsTest extends HostTest {
    private static final Path CONFIG = Path.of("config", "kofo.properties");
    /**
     * These are the five keys the file must hold after each write. Both config tests look for each
     * key followed by =.
     */
    private static final List<String> KEYS = List.of("multi_break.tree_felling_enabled", "multi_break.vein_mining_enabled",
            "multi_break.max_blocks", "multi_break.efficient_min_tier", "auto_replace.enabled");
    private static final List<String> NATURAL = List.of("kofo:tin_ore", "kofo:deepslate_tin_ore");
    private static final List<String> BUILDING = new ArrayList<>();
    private static final List<String> ITEMS = List.of("kofo:raw_tin_chunk", "kofo:tin_ingot", "kofo:tin_nugget");

    static {
        // Three bases times four suffixes make 12 ids, such as kofo:marble and kofo:marble_slab;
        // the empty suffix gives the base block itself. The two tin blocks then bring BUILDING to
        // 14.
        for (String base : List.of("marble", "marble_bricks", "marble_cobblestone")) {
            for (String variant : List.of("", "_stairs", "_slab", "_wall")) {
                BUILDING.add("kofo:" + base + variant);
            }
        }
        Collections.addAll(BUILDING, "kofo:raw_tin_block", "kofo:tin_block");
    }

    /**
     * Natural ids come first, then building ones: 16 ids, in the order that the drop test expects
     * its drops.
     */
    private static List<String> blocks() {
        return Stream.concat(NATURAL.stream(), BUILDING.stream()).toList();
    }

    /**
     * Maps a stack to its id string under class_7923.field_41178, so that lists of stacks compare
     * with the id lists.
     */
    private static String itemId(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.getItem()).toString();
    }

    @Test
    void startRegistersBlocksAndItemsAndWritesConfig() throws IOException {
        for (String id : blocks()) {
            assertNotNull(class_7923.field_41175.get(class_2960.parse(id)), id);
        }
        // Every block id must also have an entry under field_41178, as must the three ITEMS: 19
        // lookups in all.
        for (String id : Stream.concat(blocks().stream(), ITEMS.stream()).toList()) {
            assertNotNull(class_7923.field_41178.get(class_2960.parse(id)), id);
        }
        String config = Files.readString(CONFIG);
        KEYS.forEach(key -> assertTrue(config.contains(key + "="), key));
    }

    @Test
    void configIsCreatedThenReadAndRewritten() throws IOException {
        // Files.delete throws if the file is absent, so this relies on startup having written it.
        Files.delete(CONFIG);
        KofoConfig.loadConfig();
        assertTrue(Files.readString(CONFIG).contains("# Maximum additional blocks to break per action\nmulti_break.max_blocks=512"));

        // Each line probes one parse rule. 3 is a valid number. TRUE is expected to read as true
        // despite its case, and yes as false. abc is no number. The tree_felling key is left out.
        Files.writeString(CONFIG, "multi_break.max_blocks=3\nauto_replace.enabled=TRUE\n"
                + "multi_break.vein_mining_enabled=yes\nmulti_break.efficient_min_tier=abc\n");
        // These presets let a read value be told from a kept one: false cannot survive reading
        // TRUE, and 7 must survive the unreadable abc.
        KofoConfig.AUTO_REPLACE_ENABLED = false;
        KofoConfig.EFFICIENT_MINING_LEVEL = 7;
        KofoConfig.loadConfig();
        assertEquals(3, KofoConfig.MAX_MULTI_BREAK_BLOCKS);
        assertTrue(KofoConfig.AUTO_REPLACE_ENABLED);
        assertFalse(KofoConfig.VEIN_MINING_ENABLED);
        assertEquals(7, KofoConfig.EFFICIENT_MINING_LEVEL);
        assertTrue(KofoConfig.TREE_FELLING_ENABLED);
        // The rewrite is expected to add back keys that the file lacked, and to write the kept 7
        // in place of abc.
        String written = Files.readString(CONFIG);
        KEYS.forEach(key -> assertTrue(written.contains(key + "="), key));
        assertTrue(written.contains("multi_break.efficient_min_tier=7"));
    }

    @Test
    void everyBlockDropsItselfAndSuitsAPickaxe() {
        class_1799 pickaxe = hold(class_1802.IRON_PICKAXE);
        int x = 0;
        for (String id : blocks()) {
            class_2248 block = class_7923.field_41175.get(class_2960.parse(id));
            assertTrue(pickaxe.method_7951(block.method_9564()), id);
            // Blocks go two apart on x, so each stands alone and a break takes only that block.
            // The drops then match blocks() one for one.
            row(x, block);
            breakAt(x, 0, 0);
            x += 2;
        }
        assertEquals(blocks(), world.getDrops().stream().map(KofoJobsTest::itemId).toList());
    }

    @Test
    void creativeTabsListTheirEntriesInOrder() {
        assertEquals(BUILDING, tab(class_7706.field_40195));
        assertEquals(NATURAL, tab(class_7706.field_40743));
        assertEquals(ITEMS, tab(class_7706.field_41062));
    }

    private static List<String> tab(class_5321<class_1761> group) {
        // A fresh entries object collects only what the registered listeners add for that tab.
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.getDisplayStacks().stream().map(KofoJobsTest::itemId).toList();
    }

    @Test
    void marbleFeaturesAreAddedToOverworldBiomesOnly() {
        for (BiomeSelectionContext biome : server.getBiomes()) {
            // Only the biome whose id path is plains is expected to get the two marble features,
            // upper before lower. Every other biome must get none at this step.
            List<String> expected = biome.getBiomeId().method_12832().equals("plains")
                    ? List.of("kofo:marble_upper", "kofo:marble_lower") : List.of();
            List<String> added = biome.getFeatures(class_2893.class_2895.field_13176).stream()
                    .map(key -> key.value().toString()).toList();
            assertEquals(expected, added, biome.getBiomeId().toString());
        }
    }

    @Test
    void axeFellsTheTreeAndDetachedLeavesDecay() {
        class_1799 axe = hold(class_1802.IRON_AXE);
        // Logs run from y 0 to 3, with eight leaves round the top log.
        tree(0, 4);
        breakAt(0, 0, 0);
        for (int y = 0; y < 4; y++) {
            assertEquals(class_2246.field_10124, blockAt(0, y, 0));
        }
        assertEquals(class_2246.field_10124, blockAt(1, 3, 1));
        // Damage 3 matches the three logs above the broken one. The leaves add no drops, so only
        // four logs are expected.
        assertEquals(3, axe.getDamage());
        assertEquals(Collections.nCopies(4, "minecraft:oak_log"), world.getDrops().stream().map(KofoJobsTest::itemId).toList());
    }

    @Test
    void pickaxeMinesTheTinOreVein() {
        hold(class_1802.IRON_PICKAXE);
        // Three tin ores in a row and one above the middle make four joined blocks, hence four
        // drops.
        row(0, KofoBlocks.TIN_ORE, KofoBlocks.TIN_ORE, KofoBlocks.TIN_ORE);
        set(1, 1, 0, KofoBlocks.TIN_ORE.method_9564());
        breakAt(0, 0, 0);
        assertEquals(class_2246.field_10124, blockAt(2, 0, 0));
        assertEquals(class_2246.field_10124, blockAt(1, 1, 0));
        assertEquals(4, world.getDrops().size());
    }

    @Test
    void emptiedMainHandIsRefilledAtTheEndOfTheTick() {
        hold(class_1802.IRON_PICKAXE);
        player.method_31548().method_5447(20, new class_1799(class_1802.IRON_PICKAXE));
        server.tick();
        player.method_31548().method_5447(0, class_1799.field_8037);
        server.tick();
        assertEquals(class_1802.IRON_PICKAXE, player.method_6047().getItem());
        assertTrue(player.method_31548().method_5438(20).method_7960());
    }

    @Test
    void clientStartsFromTheManifestAndTicksWithoutAPlayer() {
        // Exactly one client entrypoint is expected across all manifests. Ticking with a bare
        // class_310 only has to not throw.
        List<ClientModInitializer> clients = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
        assertEquals(1, clients.size());
        clients.forEach(ClientModInitializer::onInitializeClient);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(new class_310());
    }
}
