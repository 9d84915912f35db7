// Stand-in for Minecraft's PlayerInventory, written for KoFO: the 36 main stacks, 0-8 the hotbar.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    /**
     * Only the 36 main stacks exist here; unlike the game's inventory, no armour or offhand slots
     * follow, so an index past 35 throws.
     */
    private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    private int selectedSlot;

    public int method_67532() {
        return selectedSlot;
    }

    public List<class_1799> method_67533() {
        return main;
    }

    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    public void method_5447(int slot, class_1799 stack) {
        main.set(slot, stack);
    }

    public void setSelectedSlot(int slot) {
        selectedSlot = slot;
    }
}
