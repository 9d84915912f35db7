/*
 * Runs once per player per server tick. It first calls replaceIfEmpty for the main hand, the
 * offhand and four armour slots. Then it retakes that player's snapshot: the slot stacks, the
 * selected hotbar index and the held count for every slot. replaceIfEmpty uses countHeld to tell a
 * used-up stack from a moved one, and findAndRemoveMatching to pull a replacement out of the
 * inventory. The snapshot is taken after the refills, so a refilled slot becomes the next tick's
 * baseline.
 */
package net.evdelor.kofo.feature;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Refills equipment slots that emptied since the previous tick because their stack was used up,
 * using a per-player snapshot taken at the end of each tick.
 */
public final class AutoReplaceHandler {
    private AutoReplaceHandler() {
    }

    /**
     * Keyed by player UUID and filled on a player's first tick; nothing in this class removes an
     * entry.
     */
    private static final Map<UUID, LastEquipment> LAST_EQUIPMENT = new HashMap<>();

    public static void tick(class_3222 player) {
        if (player == null) return;

        // A new snapshot holds empty stacks and slot -1, so a player's first tick only records
        // state and refills nothing.
        LastEquipment last = LAST_EQUIPMENT.computeIfAbsent(player.method_5667(), uuid -> new LastEquipment());

        // Only refill the main hand if the player did not switch hotbar slots since the last tick
        int currentSelected = player.method_31548().method_67532();
        // Example: the snapshot says slot 3 and the player is now on slot 5, so the main hand is
        // skipped and 5 is recorded; on the next tick the comparison works again.
        if (currentSelected == last.selectedHotbarSlot) {
            replaceIfEmpty(player, class_1304.field_6173, last.mainHand, last);
        }

        replaceIfEmpty(player, class_1304.field_6171, last.offHand, last);
        replaceIfEmpty(player, class_1304.field_6169, last.armor.get(class_1304.field_6169), last);
        replaceIfEmpty(player, class_1304.field_6174, last.armor.get(class_1304.field_6174), last);
        replaceIfEmpty(player, class_1304.field_6172, last.armor.get(class_1304.field_6172), last);
        replaceIfEmpty(player, class_1304.field_6166, last.armor.get(class_1304.field_6166), last);

        last.mainHand = player.method_6118(class_1304.field_6173).method_7972();
        last.offHand = player.method_6118(class_1304.field_6171).method_7972();
        last.selectedHotbarSlot = currentSelected;
        for (class_1304 slot : last.armor.keySet()) {
            last.armor.put(slot, player.method_6118(slot).method_7972());
        }
        // Counts are taken for every slot value after the refills, so replaceIfEmpty always finds
        // a count for any slot it gets past its early returns.
        for (class_1304 slot : class_1304.values()) {
            last.heldCounts.put(slot, countHeld(player, player.method_6118(slot)));
        }
    }

    private static void replaceIfEmpty(class_3222 player, class_1304 slot, class_1799 previous, LastEquipment last) {
        if (player == null || slot == null || previous == null || previous.method_7960()) return;

        // Example: the hand held 1 torch with 10 more in the inventory, so 11 was recorded.
        // Placing the torch leaves 10 held, which is fewer, so a refill follows. Moving it to
        // another slot keeps 11 held and stops the check below.
        class_1799 current = player.method_6118(slot);
        if (!current.method_7960()) return;
        // A stack that was moved, not used up, leaves the player holding as many of its item as before.
        if (countHeld(player, previous) >= last.heldCounts.get(slot)) return;

        class_1661 inventory = player.method_31548();
        // The whole matching stack is taken out of its inventory slot and put into the equipment
        // slot; if nothing matches, the slot stays empty.
        class_1799 replacement = findAndRemoveMatching(inventory, previous);
        if (replacement.method_7960()) return;

        player.method_5673(slot, replacement);
    }

    // How many of the stack's item the main inventory, offhand and armour hold.
    private static int countHeld(class_3222 player, class_1799 template) {
        int count = 0;
        for (class_1799 stack : player.method_31548().method_67533()) {
            if (class_1799.method_7984(stack, template)) count += stack.method_7947();
        }
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            // field_6173 is the only slot left out here; each other slot adds its matching count
            // to the inventory total.
            if (slot != class_1304.field_6173 && class_1799.method_7984(stack, template)) count += stack.method_7947();
        }
        return count;
    }

    /**
     * Scans the method_67533 list by index twice, first with method_31577 and then with
     * method_7984, and the lowest index wins in each pass. The found slot is set to field_8037,
     * which is also what is returned when nothing matches.
     */
    private static class_1799 findAndRemoveMatching(class_1661 inventory, class_1799 template) {
        if (inventory == null || template == null || template.method_7960()) return class_1799.field_8037;

        // Prefer an exact match (item and components), then fall back to the same item
        int size = inventory.method_67533().size();
        for (int i = 0; i < size; i++) {
            class_1799 candidate = inventory.method_5438(i);
            if (candidate.method_7960()) continue;
            if (class_1799.method_31577(candidate, template)) {
                class_1799 removed = candidate.method_7972();
                inventory.method_5447(i, class_1799.field_8037);
                return removed;
            }
        }

        for (int i = 0; i < size; i++) {
            class_1799 candidate = inventory.method_5438(i);
            if (candidate.method_7960()) continue;
            if (class_1799.method_7984(candidate, template)) {
                class_1799 removed = candidate.method_7972();
                inventory.method_5447(i, class_1799.field_8037);
                return removed;
            }
        }

        return class_1799.field_8037;
    }

    private static final class LastEquipment {
        private class_1799 mainHand = class_1799.field_8037;
        private class_1799 offHand = class_1799.field_8037;
        /**
         * The start value -1 keeps the main hand from being refilled on the first tick, unless
         * method_67532 also returns -1.
         */
        private int selectedHotbarSlot = -1;
        /**
         * armor is seeded with the four armour slots so that tick's get calls and keySet loop see
         * them; heldCounts stays empty until the end of the first tick.
         */
        private final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
        private final Map<class_1304, Integer> heldCounts = new EnumMap<>(class_1304.class);

        private LastEquipment() {
            armor.put(class_1304.field_6169, class_1799.field_8037);
            armor.put(class_1304.field_6174, class_1799.field_8037);
            armor.put(class_1304.field_6172, class_1799.field_8037);
            armor.put(class_1304.field_6166, class_1799.field_8037);
        }
    }
}
