// Stand-in for Minecraft's RegistryKeys, written for KoFO.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_6796>> field_41245 = class_5321.ofRegistry("worldgen/placed_feature");
}
