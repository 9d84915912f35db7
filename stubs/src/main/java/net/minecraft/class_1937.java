// Stand-in for Minecraft's World, written for KoFO.
package net.minecraft;

public class class_1937 {
}
