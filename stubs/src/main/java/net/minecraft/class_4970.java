// Stand-in for Minecraft's AbstractBlock, written for KoFO.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    // The stand-in keeps no block settings: nothing here reads hardness, resistance or the key.
    public static class class_2251 {
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251();
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }
    }
}
