// Stand-in for Minecraft's MinecraftClient, written for KoFO.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
}
