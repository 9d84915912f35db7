/*
 * Mod entry point. It loads the config, forces the block, item and world-gen registrations to run,
 * and adds the new blocks and items to three class_7706 creative tab groups. It then hooks two
 * server events. After each player block break, it passes the server player, world, the stack from
 * method_6047, the position and the state to MultiBreakHandler.handleBreak. At the end of each
 * server tick, it runs AutoReplaceHandler.tick for every player in method_3760().method_14571()
 * while AUTO_REPLACE_ENABLED is true.
 */
package net.evdelor.kofo;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.evdelor.kofo.feature.AutoReplaceHandler;
import net.evdelor.kofo.feature.KofoBlocks;
import net.evdelor.kofo.feature.KofoItems;
import net.evdelor.kofo.feature.KofoWorldGen;
import net.evdelor.kofo.feature.MultiBreakHandler;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7706;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KofoMod implements ModInitializer {
    public static final String MOD_ID = "kofo";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("King of Fool's Overhaul (KoFO) v1.0.0 initialized!");

        // Load configuration
        KofoConfig.loadConfig();
        // From here on the KofoConfig fields hold the file's values; the tick listener below reads
        // AUTO_REPLACE_ENABLED again on every tick, so a later change to it takes effect on the
        // next tick.
        LOGGER.info("KoFO configuration loaded");

        // Register blocks
        KofoBlocks.register();

        // Register items
        KofoItems.register();

        // Register world generation
        KofoWorldGen.register();

        // Add blocks to creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            // The lambda reads the static block fields when the tab's entries are built; the
            // KofoBlocks.register() call above has already loaded that class, so the fields are
            // set by then.
            entries.method_45421(KofoBlocks.MARBLE);
            entries.method_45421(KofoBlocks.MARBLE_STAIRS);
            entries.method_45421(KofoBlocks.MARBLE_SLAB);
            entries.method_45421(KofoBlocks.MARBLE_WALL);
            entries.method_45421(KofoBlocks.MARBLE_BRICKS);
            entries.method_45421(KofoBlocks.MARBLE_BRICKS_STAIRS);
            entries.method_45421(KofoBlocks.MARBLE_BRICKS_SLAB);
            entries.method_45421(KofoBlocks.MARBLE_BRICKS_WALL);
            entries.method_45421(KofoBlocks.MARBLE_COBBLESTONE);
            entries.method_45421(KofoBlocks.MARBLE_COBBLESTONE_STAIRS);
            entries.method_45421(KofoBlocks.MARBLE_COBBLESTONE_SLAB);
            entries.method_45421(KofoBlocks.MARBLE_COBBLESTONE_WALL);
            entries.method_45421(KofoBlocks.RAW_TIN_BLOCK);
            entries.method_45421(KofoBlocks.TIN_BLOCK);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(KofoBlocks.TIN_ORE);
            entries.method_45421(KofoBlocks.DEEPSLATE_TIN_ORE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(KofoItems.RAW_TIN_CHUNK);
            entries.method_45421(KofoItems.TIN_INGOT);
            entries.method_45421(KofoItems.TIN_NUGGET);
        });

        // Register block break event for multi-break
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only a class_3222 player in a class_3218 world is handled; any other pair passes
            // through with no effect.
            if (player instanceof class_3222 serverPlayer && world instanceof class_3218 serverWorld) {
                // This is registered on the AFTER event, so the stack is read once the original
                // block has already been broken.
                class_1799 toolStack = serverPlayer.method_6047();
                MultiBreakHandler.handleBreak(serverPlayer, serverWorld, toolStack, pos, state);
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (KofoConfig.AUTO_REPLACE_ENABLED) {
                    AutoReplaceHandler.tick(player);
                }
            }
        });
    }
}
