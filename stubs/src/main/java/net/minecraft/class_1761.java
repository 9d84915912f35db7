// Stand-in for Minecraft's ItemGroup, written for KoFO.
package net.minecraft;

public class class_1761 {
}
