// Stand-in for Minecraft's MinecraftServer, written for KoFO: one overworld and two biomes.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_3218 overworld = new class_3218();
    private final List<BiomeSelectionContext> biomes = List.of(
            new BiomeSelectionContext(class_2960.method_60655("minecraft", "plains"), true),
            new BiomeSelectionContext(class_2960.method_60655("minecraft", "nether_wastes"), false));

    public MinecraftServer() {
        // Biome modifications run once here for the two fixed biomes, not over a loaded world's
        // whole biome registry.
        biomes.forEach(BiomeModifications::applyTo);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    public List<BiomeSelectionContext> getBiomes() {
        return biomes;
    }

    /**
     * Only the end-of-tick event fires; the game also fires the start-of-tick event and ticks its
     * worlds.
     */
    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
