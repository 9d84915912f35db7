// Stand-in for Minecraft's Item, written for KoFO.
package net.minecraft;

public class class_1792 implements class_1935 {
    final int maxDamage;
    final class_6862<class_2248> mineable;

    public class_1792(class_1793 settings) {
        maxDamage = settings.maxDamage;
        mineable = settings.mineable;
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    public static class class_1793 {
        private int maxDamage;
        private class_6862<class_2248> mineable;

        /**
         * The key is dropped and the constructor needs none, whereas the game's item settings
         * store it and building an item without one fails.
         */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_63685() {
            return this;
        }

        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 tool(class_6862<class_2248> mineable) {
            this.mineable = mineable;
            return this;
        }
    }
}
