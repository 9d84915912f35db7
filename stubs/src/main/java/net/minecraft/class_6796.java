// Stand-in for Minecraft's PlacedFeature, written for KoFO.
package net.minecraft;

public class class_6796 {
}
