/*
 * Extends one block break into a breadth-first walk over neighbouring blocks of the same kind, for
 * tree, ore and two fixed vein categories. handleBreak sorts the broken state into categories,
 * checks the config switches and tool tags, then breaks up to KofoConfig.MAX_MULTI_BREAK_BLOCKS
 * further blocks that the walk reaches through matching blocks. Durability is charged per extra
 * block for trees, or for tools ranked below the configured tier by getMiningLevelFromTags. After
 * a tree walk, decayDetachedLeaves removes class_3481.field_15503 blocks near the origin that have
 * no class_3481.field_15475 block within 8.
 */
package net.evdelor.kofo.feature;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.evdelor.kofo.KofoConfig;
import net.evdelor.kofo.KofoMod;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class MultiBreakHandler {

    /**
     * A pickaxe vein spreads only to the exact block that was broken, unlike an ore walk, which
     * accepts any ore-like neighbour.
     */
    private static final Set<class_2248> PICKAXE_VEIN_BLOCKS = Set.of(
            KofoBlocks.TIN_ORE,
            KofoBlocks.DEEPSLATE_TIN_ORE,
            KofoBlocks.MARBLE,
            class_2246.field_10474,
            class_2246.field_10508,
            class_2246.field_10115,
            class_2246.field_27165,
            class_2246.field_27114,
            class_2246.field_28049
    );

    /**
     * Same-block rule as the pickaxe set, but checked against the shovel tag at the tool test.
     */
    private static final Set<class_2248> SHOVEL_VEIN_BLOCKS = Set.of(
            class_2246.field_10255,
            class_2246.field_10114
    );

    private MultiBreakHandler() {
    }

    /**
     * The broken block itself is not handled here; the walk starts at its neighbours, so a limit
     * of 64 means up to 64 blocks besides the original.
     */
    public static void handleBreak(class_3222 player, class_3218 world, class_1799 toolStack, class_2338 brokenPos, class_2680 brokenState) {
        if (player == null || world == null || toolStack == null || toolStack.method_7960() || brokenState == null) {
            return;
        }

        // A state can match several categories at once, and then a neighbour must pass every
        // filter that applies in the loop.
        boolean isTree = isTreeBlock(brokenState);
        boolean isOre = isOreBlock(brokenState);
        boolean isPickaxeVein = PICKAXE_VEIN_BLOCKS.contains(brokenState.method_26204());
        boolean isShovelVein = SHOVEL_VEIN_BLOCKS.contains(brokenState.method_26204());

        if (!isTree && !isOre && !isPickaxeVein && !isShovelVein) {
            return;
        }

        // A disabled feature ends the whole call, even when the block also matches a category that
        // is still enabled.
        if (isTree && !KofoConfig.TREE_FELLING_ENABLED) {
            return;
        }

        if ((isOre || isPickaxeVein || isShovelVein) && !KofoConfig.VEIN_MINING_ENABLED) {
            return;
        }

        if (isTree && !toolStack.method_31573(class_3489.field_42612)) {
            return;
        }

        if ((isOre || isPickaxeVein) && !toolStack.method_31573(class_3489.field_42614)) {
            return;
        }

        if (isShovelVein && !toolStack.method_31573(class_3489.field_42615)) {
            return;
        }

        // The same method_7951 test is repeated for each neighbour, so the walk never breaks a
        // block the tool would not accept.
        if (!toolStack.method_7951(brokenState)) {
            return;
        }

        int miningLevel = getMiningLevelFromTags(toolStack);
        int efficientTier = Math.max(0, KofoConfig.EFFICIENT_MINING_LEVEL);
        // With efficientTier 3, an iron tool (level 2) pays 1 per extra block but a diamond one
        // (level 3) does not; trees always pay. A negative config clamps to 0, so then only trees
        // pay.
        boolean applyExtraDurability = isTree || miningLevel < efficientTier;

        class_2248 targetBlock = brokenState.method_26204();
        // A negative limit clamps to 0, so the loop never runs, though a tree break still goes on
        // to the decay pass.
        int maxAdditionalBlocks = Math.max(0, KofoConfig.MAX_MULTI_BREAK_BLOCKS);
        int brokenCount = 0;

        Queue<class_2338> queue = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();

        // Marking the origin keeps the walk from coming back to the position already broken.
        visited.add(brokenPos);
        for (class_2350 direction : class_2350.values()) {
            queue.add(brokenPos.method_10093(direction));
        }

        // Only blocks actually broken use up the budget; skipped positions cost nothing but still
        // end the walk's branch there.
        while (!queue.isEmpty() && brokenCount < maxAdditionalBlocks) {
            class_2338 pos = queue.poll();
            // The same position can be queued more than once because the neighbour loop below skips
            // only visited positions, not ones already waiting. This check drops the repeats.
            if (!visited.add(pos)) {
                continue;
            }

            class_2680 state = world.method_8320(pos);
            if (state.method_26215()) {
                continue;
            }

            // An ore walk accepts any ore-like neighbour, so adjacent ores of different types are
            // taken together.
            if (isOre && !isOreBlock(state)) {
                continue;
            }

            if (isPickaxeVein && state.method_26204() != targetBlock) {
                continue;
            }

            if (isShovelVein && state.method_26204() != targetBlock) {
                continue;
            }

            if (isTree && !isTreeBlock(state)) {
                continue;
            }

            if (!toolStack.method_7951(state)) {
                continue;
            }

            // The block is replaced first, then event 2001 with the old state's id and a sound at
            // averaged volume and 0.8 pitch, and finally drops via method_9511 for the tool and
            // player.
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            world.method_20290(2001, pos, class_2248.method_9507(state));
            world.method_8396(
                    null,
                    pos,
                    state.method_26231().method_10595(),
                    class_3419.field_15245,
                    (state.method_26231().method_10597() + 1.0F) / 2.0F,
                    state.method_26231().method_10599() * 0.8F
            );
            class_2248.method_9511(state, world, pos, world.method_8321(pos), player, toolStack);

            if (applyExtraDurability) {
                toolStack.method_7970(1, player, class_1304.field_6173);
                // Once the tool is used up the call returns at once, dropping the rest of the
                // queue and skipping the decay pass for trees.
                if (toolStack.method_7960()) {
                    return;
                }
            }

            brokenCount++;

            // Neighbours are queued only from broken blocks, so the walk stays connected through
            // matching blocks.
            for (class_2350 direction : class_2350.values()) {
                class_2338 next = pos.method_10093(direction);
                if (!visited.contains(next)) {
                    queue.add(next);
                }
            }
        }

        if (isTree) {
            // The decay cube is centred on the first broken position, not on how far the walk
            // reached.
            decayDetachedLeaves(world, brokenPos, 12);
        }
    }

    private static boolean isTreeBlock(class_2680 state) {
        if (state == null) {
            return false;
        }
        if (state.method_26164(class_3481.field_15475)) {
            return true;
        }

        // Any block whose registry path contains "wood" counts as a tree block, even outside the
        // tag.
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        String path = id.method_12832();
        return path.contains("wood");
    }

    private static boolean isOreBlock(class_2680 state) {
        if (state == null) {
            return false;
        }

        // Any of the eight tags is enough; the path check below only runs when none match.
        if (state.method_26164(class_3481.field_29193) ||
            state.method_26164(class_3481.field_29195) ||
            state.method_26164(class_3481.field_28988) ||
            state.method_26164(class_3481.field_23062) ||
            state.method_26164(class_3481.field_28989) ||
            state.method_26164(class_3481.field_29194) ||
            state.method_26164(class_3481.field_28991) ||
            state.method_26164(class_3481.field_28990)) {
            return true;
        }

        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        String path = id.method_12832();

        // Fall back to the registry path for ores not covered by the tags above
        return path.contains("ore") || state.method_26204() == class_2246.field_22109;
    }

    /**
     * Radius is capped at 12, a cube of 25 by 25 by 25, which is 15625 positions. Each candidate
     * that passes the first two checks costs a further scan of up to 4913 positions in
     * hasNearbyLog.
     */
    private static void decayDetachedLeaves(class_3218 world, class_2338 origin, int radius) {
        if (world == null || origin == null || radius <= 0) {
            return;
        }

        int r = Math.min(radius, 12);
        class_2338.class_2339 pos = new class_2338.class_2339();

        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    pos.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);

                    class_2680 state = world.method_8320(pos);
                    if (!state.method_26164(class_3481.field_15503)) {
                        continue;
                    }

                    // States carrying a true class_2741.field_12514 property are left alone.
                    if (state.method_28498(class_2741.field_12514) && state.method_11654(class_2741.field_12514)) {
                        continue;
                    }

                    if (hasNearbyLog(world, pos, 8)) {
                        continue;
                    }

                    world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    world.method_20290(2001, pos, class_2248.method_9507(state));
                    // Drops come from method_9497 without a tool or player, unlike the walk's
                    // method_9511.
                    class_2248.method_9497(state, world, pos);
                }
            }
        }
    }

    /**
     * Unlike isTreeBlock, this looks only at the class_3481.field_15475 tag and ignores the "wood"
     * path rule, returning on the first hit.
     */
    private static boolean hasNearbyLog(class_3218 world, class_2338 origin, int radius) {
        if (world == null || origin == null || radius <= 0) {
            return false;
        }

        int r = Math.min(radius, 12);
        class_2338.class_2339 pos = new class_2338.class_2339();

        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    pos.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
                    if (world.method_8320(pos).method_26164(class_3481.field_15475)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static int getMiningLevelFromTags(class_1799 toolStack) {
        if (toolStack == null || toolStack.method_7960()) {
            return 0;
        }
        // Tags are checked from highest tier down, so a tool in several tier tags gets the
        // highest. Tools in none rank 0, like the last two branches.
        if (toolStack.method_31573(tierTag("netherite"))) {
            return 4;
        } else if (toolStack.method_31573(tierTag("diamond"))) {
            return 3;
        } else if (toolStack.method_31573(tierTag("iron"))) {
            return 2;
        } else if (toolStack.method_31573(tierTag("stone"))) {
            return 1;
        } else if (toolStack.method_31573(class_3489.field_52385)) {
            return 0;
        } else if (toolStack.method_31573(class_3489.field_52381)) {
            return 0;
        }
        return 0;
    }

    // The mod's item tag kofo:<tier>_tools. The vanilla *_tool_materials tags hold the repair
    // materials, not the tools.
    private static class_6862<class_1792> tierTag(String tier) {
        // A new key is built on each call, so one ranking does up to four tag lookups.
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(KofoMod.MOD_ID, tier + "_tools"));
    }
}
