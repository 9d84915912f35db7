// Stand-in for Minecraft's Items, written for KoFO: the tools the example and the tests hold.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 IRON_AXE = register("iron_axe", class_3481.MINEABLE_AXE);
    public static final class_1792 IRON_PICKAXE = register("iron_pickaxe", class_3481.MINEABLE_PICKAXE);
    public static final class_1792 IRON_SHOVEL = register("iron_shovel", class_3481.MINEABLE_SHOVEL);

    private static class_1792 register(String name, class_6862<class_2248> mineable) {
        class_1792 tool = new class_1792(new class_1792.class_1793().maxDamage(250).tool(mineable));
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), tool);
    }
}
