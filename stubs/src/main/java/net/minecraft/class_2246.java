// Stand-in for Minecraft's Blocks, written for KoFO.
package net.minecraft;

/**
 * These blocks carry no state properties apart from one boolean on oak leaves, while in the game
 * logs, leaves and many others have several.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10212 = register("iron_ore");
    public static final class_2248 field_29027 = register("deepslate_iron_ore");
    public static final class_2248 field_33508 = register("raw_iron_block");
    public static final class_2248 field_10085 = register("iron_block");
    public static final class_2248 field_10508 = register("diorite");
    public static final class_2248 field_10474 = register("granite");
    public static final class_2248 field_10115 = register("andesite");
    public static final class_2248 field_27165 = register("tuff");
    public static final class_2248 field_27114 = register("calcite");
    public static final class_2248 field_28049 = register("dripstone_block");
    public static final class_2248 field_10255 = register("gravel");
    public static final class_2248 field_10114 = register("soul_sand");
    public static final class_2248 field_22109 = register("ancient_debris");
    public static final class_2248 OAK_LOG = register("oak_log");
    public static final class_2248 OAK_LEAVES = register("oak_leaves");

    static {
        OAK_LEAVES.defaultState = OAK_LEAVES.defaultState.with(class_2741.field_12514, false);
    }

    private static class_2248 register(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, new class_2248(new class_4970.class_2251()));
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
