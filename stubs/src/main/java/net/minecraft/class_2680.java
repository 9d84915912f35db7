// Stand-in for Minecraft's BlockState, written for KoFO.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private static final class_2498 SOUNDS = new class_2498();
    private static int states;

    final int rawId = states++;
    private final class_2248 block;
    private final Map<class_2746, Boolean> properties;

    class_2680(class_2248 block, Map<class_2746, Boolean> properties) {
        this.block = block;
        this.properties = properties;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.contains(class_7923.field_41175.method_10221(block));
    }

    public class_2498 method_26231() {
        return SOUNDS;
    }

    public boolean method_28498(class_2746 property) {
        return properties.containsKey(property);
    }

    public Boolean method_11654(class_2746 property) {
        return properties.get(property);
    }

    /**
     * Each call builds a new state with its own raw id and adds a missing property, where the game
     * returns a shared pre-built state and throws for a property the block lacks.
     */
    public class_2680 with(class_2746 property, boolean value) {
        Map<class_2746, Boolean> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
