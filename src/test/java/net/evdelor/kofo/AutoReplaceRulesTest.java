/*
 * Checks when a slot emptied between two server ticks is refilled from elsewhere in the inventory,
 * and which stack is used. Each case fills slots, ticks once, empties a slot and ticks again, so
 * any refill is expected only on the second tick. The held slot and the equipment slot field_6169
 * are both refilled. No refill is expected after the selected slot changes, with
 * AUTO_REPLACE_ENABLED off, or when the lost stack itself is moved into the inventory in the same
 * tick.
 */
package net.evdelor.kofo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;

/** Which slots auto-replace refills, and from where. */
class AutoReplaceRulesTest extends HostTest {
    private final class_1661 inventory = player.method_31548();

    @Test
    void anExactMatchBeatsAnEarlierStackOfTheSameItem() {
        // The held stack and the one at 20 both get method_7970(5, ...), and getDamage later reads
        // 5 on the refilled hand. So slot 20 is expected to be the source, although slot 3 comes
        // first with an untouched pickaxe.
        hold(class_1802.IRON_PICKAXE).method_7970(5, player, class_1304.field_6173);
        inventory.method_5447(3, new class_1799(class_1802.IRON_PICKAXE));
        class_1799 worn = new class_1799(class_1802.IRON_PICKAXE);
        worn.method_7970(5, player, class_1304.field_6173);
        inventory.method_5447(20, worn);
        server.tick();
        inventory.method_5447(0, class_1799.field_8037);
        server.tick();
        assertEquals(5, player.method_6047().getDamage());
        assertTrue(inventory.method_5438(20).method_7960());
        assertEquals(class_1802.IRON_PICKAXE, inventory.method_5438(3).getItem());
    }

    @Test
    void nothingIsRefilledAfterASlotChangeOrWhileOff() {
        hold(class_1802.IRON_PICKAXE);
        inventory.method_5447(20, new class_1799(class_1802.IRON_PICKAXE));
        server.tick();
        inventory.method_5447(0, class_1799.field_8037);
        inventory.setSelectedSlot(1);
        server.tick();
        inventory.setSelectedSlot(0);
        // The slot is filled again and ticked so that the disabled case starts from a slot seen
        // full; without this it would pass with nothing to refill.
        hold(class_1802.IRON_PICKAXE);
        server.tick();
        // HostTest's @AfterEach turns this back on, so other tests keep the default.
        KofoConfig.AUTO_REPLACE_ENABLED = false;
        inventory.method_5447(0, class_1799.field_8037);
        server.tick();
        assertTrue(inventory.method_5438(0).method_7960());
        assertTrue(inventory.method_5438(1).method_7960());
        assertEquals(class_1802.IRON_PICKAXE, inventory.method_5438(20).getItem());
    }

    @Test
    void anEmptiedArmourSlotIsRefilled() {
        class_1799 helmet = new class_1799(class_2246.OAK_LOG.asItem());
        player.method_5673(class_1304.field_6169, helmet);
        inventory.method_5447(30, helmet.method_7972());
        server.tick();
        player.method_5673(class_1304.field_6169, class_1799.field_8037);
        server.tick();
        assertEquals(class_2246.OAK_LOG.asItem(), player.method_6118(class_1304.field_6169).getItem());
        assertTrue(inventory.method_5438(30).method_7960());
    }

    @Test
    void aStackMovedIntoTheInventoryStaysThere() {
        class_1799 helmet = new class_1799(class_2246.OAK_LOG.asItem());
        player.method_5673(class_1304.field_6169, helmet);
        class_1799 pickaxe = hold(class_1802.IRON_PICKAXE);
        server.tick();
        player.method_5673(class_1304.field_6169, class_1799.field_8037);
        // The same stacks just removed are put at 30 and 20 before the tick, so both emptied slots
        // are expected to stay empty rather than take them back.
        inventory.method_5447(30, helmet);
        inventory.method_5447(0, class_1799.field_8037);
        inventory.method_5447(20, pickaxe);
        server.tick();
        assertTrue(player.method_6118(class_1304.field_6169).method_7960());
        assertTrue(inventory.method_5438(0).method_7960());
    }
}
