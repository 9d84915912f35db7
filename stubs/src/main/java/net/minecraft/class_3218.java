// Stand-in for Minecraft's ServerWorld, written for KoFO: blocks by position, and the items dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1799> drops = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Flags are ignored and true comes back even when nothing changed, where the game returns
     * false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(new class_2338(pos.x, pos.y, pos.z), state);
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return null;
    }

    // World events and sounds only reach clients.
    public void method_20290(int eventId, class_2338 pos, int data) {
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public List<class_1799> getDrops() {
        return drops;
    }
}
