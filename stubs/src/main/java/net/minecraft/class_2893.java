// Stand-in for Minecraft's GenerationStep, written for KoFO.
package net.minecraft;

public final class class_2893 {
    public enum class_2895 {
        field_13176
    }
}
