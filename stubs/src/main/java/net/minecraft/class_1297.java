// Stand-in for Minecraft's Entity, written for KoFO.
package net.minecraft;

public class class_1297 {
}
