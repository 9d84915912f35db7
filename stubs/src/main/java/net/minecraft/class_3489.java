// Stand-in for Minecraft's ItemTags, written for KoFO.
package net.minecraft;

/**
 * As with block tags, an entry naming another tag is not expanded.
 */
public final class class_3489 {
    public static final class_6862<class_1792> field_42612 = of("axes");
    public static final class_6862<class_1792> field_42614 = of("pickaxes");
    public static final class_6862<class_1792> field_42615 = of("shovels");
    public static final class_6862<class_1792> field_52385 = of("gold_tool_materials");
    public static final class_6862<class_1792> field_52381 = of("wooden_tool_materials");

    private static class_6862<class_1792> of(String path) {
        return new class_6862<>(class_7924.field_41197, class_2960.method_60655("minecraft", path));
    }
}
