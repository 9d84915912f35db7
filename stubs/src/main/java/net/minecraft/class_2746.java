// Stand-in for Minecraft's BooleanProperty, written for KoFO.
package net.minecraft;

public class class_2746 {
}
