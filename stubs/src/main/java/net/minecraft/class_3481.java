// Stand-in for Minecraft's BlockTags, written for KoFO.
package net.minecraft;

/**
 * Membership comes only from the strings in the tag files; unlike the game, entries that name
 * another tag are not expanded.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_29193 = of("coal_ores");
    public static final class_6862<class_2248> field_29195 = of("copper_ores");
    public static final class_6862<class_2248> field_28988 = of("iron_ores");
    public static final class_6862<class_2248> field_23062 = of("gold_ores");
    public static final class_6862<class_2248> field_28989 = of("diamond_ores");
    public static final class_6862<class_2248> field_29194 = of("emerald_ores");
    public static final class_6862<class_2248> field_28991 = of("lapis_ores");
    public static final class_6862<class_2248> field_28990 = of("redstone_ores");
    public static final class_6862<class_2248> MINEABLE_AXE = of("mineable/axe");
    public static final class_6862<class_2248> MINEABLE_PICKAXE = of("mineable/pickaxe");
    public static final class_6862<class_2248> MINEABLE_SHOVEL = of("mineable/shovel");

    private static class_6862<class_2248> of(String path) {
        return new class_6862<>(class_7924.field_41254, class_2960.method_60655("minecraft", path));
    }
}
