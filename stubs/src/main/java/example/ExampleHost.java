// Stand-in for Fabric Loader and the game, written for KoFO: starts the mod as they do and plays briefly.
package example;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2893;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class ExampleHost {
    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        MinecraftServer server = new MinecraftServer();
        for (var tab : List.of(class_7706.field_40195, class_7706.field_40743, class_7706.field_41062)) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
            System.out.println("Tab " + tab.value() + ": " + entries.getDisplayStacks().stream()
                    .map(stack -> class_7923.field_41178.method_10221(stack.getItem())).toList());
        }
        BiomeSelectionContext overworld = server.getBiomes().get(0);
        System.out.println("Underground ores added to " + overworld.getBiomeId() + ": "
                + overworld.getFeatures(class_2893.class_2895.field_13176).stream().map(class_5321::value).toList());

        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(new class_310());
        System.out.println("Client ticked once, with no player in a world");

        // A small oak tree: four logs, the top two ringed with leaves.
        class_3218 world = server.getOverworld();
        List<class_2338> tree = new ArrayList<>();
        for (int y = 64; y < 68; y++) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    boolean log = x == 0 && z == 0;
                    if (log || y > 65) {
                        tree.add(new class_2338(x, y, z));
                        world.method_8652(tree.get(tree.size() - 1), (log ? class_2246.OAK_LOG : class_2246.OAK_LEAVES).method_9564(), 3);
                    }
                }
            }
        }
        class_3222 player = new class_3222(server);
        player.method_31548().method_5447(0, new class_1799(class_1802.IRON_AXE));
        System.out.println("A player with an iron axe breaks the bottom log of a tree of " + tree.size() + " blocks");
        player.tryBreakBlock(new class_2338(0, 64, 0));
        server.tick();

        long left = tree.stream().filter(pos -> !world.method_8320(pos).method_26215()).count();
        System.out.println("Left of the tree: " + left + " blocks; axe damage: " + player.method_6047().getDamage());
        System.out.println("Drops: " + world.getDrops().stream()
                .map(stack -> class_7923.field_41178.method_10221(stack.getItem())).toList());
    }
}
