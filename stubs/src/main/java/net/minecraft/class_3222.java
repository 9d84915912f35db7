// Stand-in for Minecraft's ServerPlayerEntity, written for KoFO.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_3222(MinecraftServer server) {
        this.server = server;
        server.method_3760().method_14571().add(this);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    // The main hand is the selected hotbar stack itself; offhand and armour are kept beside the inventory.
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(inventory.method_67532())
                : equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) {
            inventory.method_5447(inventory.method_67532(), stack);
        } else {
            equipment.put(slot, stack);
        }
    }

    // What the server does when this player breaks a block in the overworld.
    public boolean tryBreakBlock(class_2338 pos) {
        // Unlike the game, no before-break event, game mode check or tool damage happens: only
        // removal, drops and the after-break event.
        class_3218 world = server.getOverworld();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        class_2248.method_9511(state, world, pos, null, this, method_6047());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, null);
        return true;
    }
}
