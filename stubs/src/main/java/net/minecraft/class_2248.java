// Stand-in for Minecraft's Block, written for KoFO.
package net.minecraft;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_2248 extends class_4970 implements class_1935 {
    class_2680 defaultState = new class_2680(this, Map.of());
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 asItem() {
        return item;
    }

    public static int method_9507(class_2680 state) {
        return state.rawId;
    }

    /**
     * Tool, entity and block entity are ignored, so drops never depend on what broke the block,
     * unlike the game's loot context.
     */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        method_9497(state, world, pos);
    }

    // Rolls the block's loot table: each item entry gives one stack; conditions and functions are ignored.
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        // Drops are added to the world's list instead of being spawned as item entities.
        for (JsonObject table : DataPack.readAll("data/" + id.namespace() + "/loot_table/blocks/" + id.method_12832() + ".json")) {
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject item = entry.getAsJsonObject();
                    if (item.get("type").getAsString().equals("minecraft:item")) {
                        class_2960 itemId = class_2960.parse(item.get("name").getAsString());
                        ((class_3218) world).getDrops().add(new class_1799(class_7923.field_41178.get(itemId)));
                    }
                }
            }
        }
    }
}
