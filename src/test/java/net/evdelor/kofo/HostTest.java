package net.evdelor.kofo;

import org.junit.jupiter.api.AfterEach;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod once per test JVM as the loader does, and gives each test a new server, its
 * overworld and a player in it.
 */
abstract class HostTest {
    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = server.getOverworld();
    final class_3222 player = new class_3222(server);

    @AfterEach
    void resetConfig() {
        KofoConfig.TREE_FELLING_ENABLED = true;
        KofoConfig.VEIN_MINING_ENABLED = true;
        KofoConfig.MAX_MULTI_BREAK_BLOCKS = 512;
        KofoConfig.EFFICIENT_MINING_LEVEL = 2;
        KofoConfig.AUTO_REPLACE_ENABLED = true;
    }

    class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_31548().method_5447(player.method_31548().method_67532(), stack);
        return stack;
    }

    void set(int x, int y, int z, class_2680 state) {
        world.method_8652(new class_2338(x, y, z), state, 3);
    }

    /** Places the blocks in a row along x, starting at x. */
    void row(int x, class_2248... blocks) {
        for (class_2248 block : blocks) {
            set(x++, 0, 0, block.method_9564());
        }
    }

    /** A trunk of logs from y 0 with leaves round its top log. */
    void tree(int x, int height) {
        for (int y = 0; y < height; y++) {
            set(x, y, 0, class_2246.OAK_LOG.method_9564());
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx != 0 || dz != 0) {
                    set(x + dx, height - 1, dz, class_2246.OAK_LEAVES.method_9564());
                }
            }
        }
    }

    void breakAt(int x, int y, int z) {
        player.tryBreakBlock(new class_2338(x, y, z));
    }

    class_2248 blockAt(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }
}
