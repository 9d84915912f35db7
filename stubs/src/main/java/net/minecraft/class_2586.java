// Stand-in for Minecraft's BlockEntity, written for KoFO.
package net.minecraft;

public class class_2586 {
}
