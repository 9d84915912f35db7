/*
 * Pins down when a break spreads to further blocks and at what cost. Tree felling needs
 * TREE_FELLING_ENABLED and an axe. Tin ore spreads only to its own kind, while other ores join
 * each other. Unsuitable blocks stop the spread. MAX_MULTI_BREAK_BLOCKS caps the extras.
 * Durability is charged only below EFFICIENT_MINING_LEVEL. Scenes sit at x 0, 10 and 20, so they
 * never touch.
 */
package net.evdelor.kofo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.evdelor.kofo.feature.KofoBlocks;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/** The rules that tree felling and vein mining rest on. */
class MultiBreakRulesTest extends HostTest {
    /** An ore by its name that no tool suits. */
    private static final class_2248 SOFT_ORE = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_60655("test", "soft_ore"), new class_2248(new class_4970.class_2251()));
    private static final class_2248 AIR = class_2246.field_10124;
    private static final class_2248 LOG = class_2246.OAK_LOG;
    private static final class_2248 MARBLE = KofoBlocks.MARBLE;

    @Test
    void treeFellingNeedsAnAxeAndTheSetting() {
        KofoConfig.TREE_FELLING_ENABLED = false;
        hold(class_1802.IRON_AXE);
        tree(0, 3);
        // With the setting off only the broken log goes. The second half turns it on but holds a
        // pickaxe, and the log above stays again.
        breakAt(0, 0, 0);
        assertEquals(LOG, blockAt(0, 1, 0));

        KofoConfig.TREE_FELLING_ENABLED = true;
        hold(class_1802.IRON_PICKAXE);
        tree(10, 3);
        breakAt(10, 0, 0);
        assertEquals(LOG, blockAt(10, 1, 0));
    }

    @Test
    void persistentLeavesAndLeavesNearAnotherLogStay() {
        hold(class_1802.IRON_AXE);
        tree(0, 3);
        set(0, 2, 9, LOG.method_9564());
        set(0, 2, -1, class_2246.OAK_LEAVES.method_9564().with(class_2741.field_12514, true));
        // Of the ring round the top log, (1, 2, -1) is expected to go. Two leaves are expected to
        // stay: (0, 2, -1), set with class_2741.field_12514 true, and (0, 2, 1), eight blocks from
        // the extra log at z 9.
        breakAt(0, 0, 0);
        assertEquals(AIR, blockAt(1, 2, -1));
        assertEquals(class_2246.OAK_LEAVES, blockAt(0, 2, -1));
        assertEquals(class_2246.OAK_LEAVES, blockAt(0, 2, 1));
    }

    @Test
    void maxBlocksCapsTheExtraBlocks() {
        KofoConfig.MAX_MULTI_BREAK_BLOCKS = 2;
        class_1799 axe = hold(class_1802.IRON_AXE);
        // Five logs run from y 0 to 4. Breaking y 0 takes two extras, y 1 and y 2, so y 3 stays
        // and the damage is 2, one per extra.
        tree(0, 5);
        breakAt(0, 0, 0);
        assertEquals(AIR, blockAt(0, 2, 0));
        assertEquals(LOG, blockAt(0, 3, 0));
        assertEquals(2, axe.getDamage());
    }

    @Test
    void oreTakesAnyConnectedOreButTinOreOnlyItsOwnKind() {
        hold(class_1802.IRON_PICKAXE);
        // From field_10212 the spread takes field_29027 and the tin ore at x 2, but stops at
        // field_10474. Tin ore is held to its own kind only when the break starts on it.
        row(0, class_2246.field_10212, class_2246.field_29027, KofoBlocks.TIN_ORE, class_2246.field_10474);
        breakAt(0, 0, 0);
        assertEquals(AIR, blockAt(2, 0, 0));
        assertEquals(class_2246.field_10474, blockAt(3, 0, 0));

        // Starting on tin ore, the tin above is taken but field_10212 stays. That leaves the
        // deepslate tin ore at x 12 cut off.
        row(10, KofoBlocks.TIN_ORE, class_2246.field_10212, KofoBlocks.DEEPSLATE_TIN_ORE);
        set(10, 1, 0, KofoBlocks.TIN_ORE.method_9564());
        breakAt(10, 0, 0);
        assertEquals(AIR, blockAt(10, 1, 0));
        assertEquals(class_2246.field_10212, blockAt(11, 0, 0));

        KofoConfig.VEIN_MINING_ENABLED = false;
        row(20, class_2246.field_10212, class_2246.field_10212);
        breakAt(20, 0, 0);
        assertEquals(class_2246.field_10212, blockAt(21, 0, 0));
    }

    @Test
    void veinBlocksTakeOnlyTheirOwnKindWithTheirTool() {
        hold(class_1802.IRON_PICKAXE);
        row(0, MARBLE, MARBLE, class_2246.field_10474, MARBLE);
        breakAt(0, 0, 0);
        assertEquals(AIR, blockAt(1, 0, 0));
        assertEquals(class_2246.field_10474, blockAt(2, 0, 0));
        assertEquals(MARBLE, blockAt(3, 0, 0));

        // hold replaces the pickaxe in the selected slot. The third field_10255 at x 22 is reached
        // through the second.
        hold(class_1802.IRON_SHOVEL);
        row(20, class_2246.field_10255, class_2246.field_10255, class_2246.field_10255);
        breakAt(20, 0, 0);
        assertEquals(AIR, blockAt(22, 0, 0));
    }

    @Test
    void blocksTheToolDoesNotSuitAreLeft() {
        hold(class_1802.IRON_PICKAXE);
        row(0, SOFT_ORE, SOFT_ORE);
        breakAt(0, 0, 0);
        assertEquals(SOFT_ORE, blockAt(1, 0, 0));

        // An unsuitable block also cuts the path, so the field_10212 beyond SOFT_ORE stays.
        row(10, class_2246.field_10212, SOFT_ORE, class_2246.field_10212);
        breakAt(10, 0, 0);
        assertEquals(SOFT_ORE, blockAt(11, 0, 0));
        assertEquals(class_2246.field_10212, blockAt(12, 0, 0));
    }

    @Test
    void extraDurabilityOnlyBelowTheEfficientTier() {
        // Three marble make two extras. They cost nothing at level 2, and one point each at level
        // 3.
        KofoConfig.EFFICIENT_MINING_LEVEL = 2;
        class_1799 pickaxe = hold(class_1802.IRON_PICKAXE);
        row(0, MARBLE, MARBLE, MARBLE);
        breakAt(0, 0, 0);
        assertEquals(AIR, blockAt(2, 0, 0));
        assertEquals(0, pickaxe.getDamage());

        KofoConfig.EFFICIENT_MINING_LEVEL = 3;
        row(10, MARBLE, MARBLE, MARBLE);
        breakAt(10, 0, 0);
        assertEquals(2, pickaxe.getDamage());
    }

    @Test
    void aToolThatBreaksStopsTheSearch() {
        KofoConfig.EFFICIENT_MINING_LEVEL = 3;
        class_1799 pickaxe = hold(class_1802.IRON_PICKAXE);
        // After method_7970 with 248, the expectations allow two more points: x 1 and x 2 go, the
        // pickaxe empties, and x 3 stays.
        pickaxe.method_7970(248, player, class_1304.field_6173);
        row(0, MARBLE, MARBLE, MARBLE, MARBLE, MARBLE);
        breakAt(0, 0, 0);
        assertTrue(pickaxe.method_7960());
        assertEquals(AIR, blockAt(2, 0, 0));
        assertEquals(MARBLE, blockAt(3, 0, 0));
    }
}
