/*
 * Keeps the mod's settings in public static fields and syncs them with kofo.properties in the
 * Fabric config directory. loadConfig reads the file if it exists and parses each of the five
 * keys, using the field's current value as the fallback. It then calls saveConfig, which rewrites
 * the whole file with comments and the resulting values. Other code reads the fields directly, so
 * loadConfig has to run before they are used. A later call treats the values already in memory as
 * the defaults, not the initialisers.
 */
package net.evdelor.kofo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class KofoConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("kofo-config");
    /**
     * FabricLoader.getInstance() is called when this class first loads, so the path is fixed from
     * then on.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("kofo.properties");

    public static boolean TREE_FELLING_ENABLED = true;
    public static boolean VEIN_MINING_ENABLED = true;
    /**
     * Stored under multi_break.max_blocks; loadConfig accepts any int, including zero or a
     * negative, with no range check.
     */
    public static int MAX_MULTI_BREAK_BLOCKS = 512;
    /**
     * Stored under multi_break.efficient_min_tier, a key whose name differs from this field's; the
     * file comment lists tiers 0 to 4, but no range is enforced.
     */
    public static int EFFICIENT_MINING_LEVEL = 2;
    public static boolean AUTO_REPLACE_ENABLED = true;

    private KofoConfig() {
    }

    public static void loadConfig() {
        Properties properties = new Properties();

        // With no file, properties stays empty, so every field keeps its value and saveConfig then
        // creates the file from them.
        if (Files.exists(CONFIG_PATH)) {
            try (BufferedReader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Properties.load skips lines that start with #, so the comment lines saveConfig
                // writes never reach the parser.
                properties.load(reader);
            } catch (IOException e) {
                // A read failure is logged and the fields keep their values. The file is not
                // rewritten, so the user's settings in it are kept.
                LOGGER.warn("Failed to read config file: {}", CONFIG_PATH, e);
                return;
            }
        }

        // Parse config values with defaults
        TREE_FELLING_ENABLED = parseBoolean(properties, "multi_break.tree_felling_enabled", TREE_FELLING_ENABLED);
        VEIN_MINING_ENABLED = parseBoolean(properties, "multi_break.vein_mining_enabled", VEIN_MINING_ENABLED);
        // Example: with multi_break.max_blocks=abc, parseInt logs a warning and returns 512 here,
        // and saveConfig then writes 512 over the bad text.
        MAX_MULTI_BREAK_BLOCKS = parseInt(properties, "multi_break.max_blocks", MAX_MULTI_BREAK_BLOCKS);
        EFFICIENT_MINING_LEVEL = parseInt(properties, "multi_break.efficient_min_tier", EFFICIENT_MINING_LEVEL);
        AUTO_REPLACE_ENABLED = parseBoolean(properties, "auto_replace.enabled", AUTO_REPLACE_ENABLED);

        // Always write config back to include any new keys
        saveConfig();
    }

    /**
     * The Properties object only turns the fields into strings; the file is written by hand so
     * each key gets its own comment line, and any other keys or comments in the old file are
     * dropped.
     */
    public static void saveConfig() {
        Properties properties = new Properties();

        properties.setProperty("multi_break.tree_felling_enabled", Boolean.toString(TREE_FELLING_ENABLED));
        properties.setProperty("multi_break.vein_mining_enabled", Boolean.toString(VEIN_MINING_ENABLED));
        properties.setProperty("multi_break.max_blocks", Integer.toString(MAX_MULTI_BREAK_BLOCKS));
        properties.setProperty("multi_break.efficient_min_tier", Integer.toString(EFFICIENT_MINING_LEVEL));
        properties.setProperty("auto_replace.enabled", Boolean.toString(AUTO_REPLACE_ENABLED));

        try {
            // If the directory cannot be created, nothing is written and the error is only logged.
            Files.createDirectories(CONFIG_PATH.getParent());
        } catch (IOException e) {
            LOGGER.error("Failed to create config directory: {}", CONFIG_PATH.getParent(), e);
            return;
        }

        // Files.newBufferedWriter with no options creates or truncates the file, so each save
        // replaces all of its content.
        try (BufferedWriter writer = Files.newBufferedWriter(CONFIG_PATH)) {
            writer.write("# King of Fool's Overhaul configuration file");
            writer.newLine();
            writer.write("# Changes here will be preserved on load");
            writer.newLine();
            writer.write("# Multi-break feature settings:");
            writer.newLine();
            writer.newLine();

            writer.write("# Enable automatic tree felling when breaking logs with an axe");
            writer.newLine();
            writer.write("multi_break.tree_felling_enabled=" + 
                properties.getProperty("multi_break.tree_felling_enabled"));
            writer.newLine();
            writer.newLine();

            writer.write("# Enable ore vein mining when breaking ores with a pickaxe");
            writer.newLine();
            writer.write("multi_break.vein_mining_enabled=" + 
                properties.getProperty("multi_break.vein_mining_enabled"));
            writer.newLine();
            writer.newLine();

            writer.write("# Maximum additional blocks to break per action");
            writer.newLine();
            writer.write("multi_break.max_blocks=" + 
                properties.getProperty("multi_break.max_blocks"));
            writer.newLine();
            writer.newLine();

            writer.write("# Minimum mining tier to avoid extra durability loss " +
                    "(0=wood/gold, 1=stone, 2=iron, 3=diamond, 4=netherite)");
            writer.newLine();
            writer.write("multi_break.efficient_min_tier=" +
                    properties.getProperty("multi_break.efficient_min_tier"));
            writer.newLine();
            writer.newLine();

            writer.write("# Auto-replace settings:");
            writer.newLine();
            writer.write("# Enable automatic replacement of empty equipment slots");
            writer.newLine();
            writer.write("auto_replace.enabled=" + 
                properties.getProperty("auto_replace.enabled"));
            writer.newLine();
            writer.newLine();
        } catch (IOException e) {
            LOGGER.error("Failed to write config file: {}", CONFIG_PATH, e);
        }
    }

    private static boolean parseBoolean(Properties properties, String key, boolean defaultValue) {
        // A missing key yields the default's own text, which parses back to the same value.
        String value = properties.getProperty(key, Boolean.toString(defaultValue));
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a value such as
        // yes or 1 turns the setting off instead of falling back to the default.
        return Boolean.parseBoolean(value);
    }

    private static int parseInt(Properties properties, String key, int defaultValue) {
        String value = properties.getProperty(key, Integer.toString(defaultValue));
        // Text such as 5x, or a number beyond the int range, throws here and ends in the default.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            LOGGER.warn("Invalid integer for {}: {} (using default: {})", key, value, defaultValue);
            return defaultValue;
        }
    }
}
