// Stand-in for Minecraft's SoundEvent, written for KoFO.
package net.minecraft;

public class class_3414 {
}
