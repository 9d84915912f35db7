// Stand-in for Minecraft's BlockSoundGroup, written for KoFO: sounds reach no one here.
package net.minecraft;

public class class_2498 {
    private final class_3414 breakSound = new class_3414();

    public class_3414 method_10595() {
        return breakSound;
    }

    public float method_10597() {
        return 1.0F;
    }

    public float method_10599() {
        return 1.0F;
    }
}
