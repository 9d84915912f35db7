// Stand-in for Minecraft's ItemStack, written for KoFO.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(class_7923.field_41178.method_10221(item));
    }

    /**
     * Only the item's single mineable tag decides here; the game's tool rules also turn down
     * blocks too hard for the tool's tier.
     */
    public boolean method_7951(class_2680 state) {
        return item != null && item.mineable != null && state.method_26164(item.mineable);
    }

    // At max damage the tool breaks and the stack empties in place.
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item == null || item.maxDamage <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            count = 0;
        }
    }

    public static boolean method_31577(class_1799 first, class_1799 second) {
        // Compares item and damage only; the game compares every component.
        return first.item == second.item && first.damage == second.damage;
    }

    public static boolean method_7984(class_1799 first, class_1799 second) {
        return first.item == second.item;
    }

    public class_1792 getItem() {
        return item;
    }

    public int getDamage() {
        return damage;
    }
}
