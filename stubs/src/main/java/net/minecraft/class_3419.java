// Stand-in for Minecraft's SoundCategory, written for KoFO.
package net.minecraft;

public enum class_3419 {
    field_15245
}
