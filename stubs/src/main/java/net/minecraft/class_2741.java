// Stand-in for Minecraft's Properties, written for KoFO.
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12514 = new class_2746();
}
