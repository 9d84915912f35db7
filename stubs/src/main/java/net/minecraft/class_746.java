// Stand-in for Minecraft's ClientPlayerEntity, written for KoFO.
package net.minecraft;

public class class_746 {
}
