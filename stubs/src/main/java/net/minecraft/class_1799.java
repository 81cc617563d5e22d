// Stand-in for Minecraft 1.20.1's ItemStack: one item.
package net.minecraft;

public class class_1799 {
    /**
     * Its item is null here; Minecraft's is air.
     */
    public static final class_1799 field_8037 = new class_1799(() -> null);
    private final class_1792 item;

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    @Override
    public String toString() {
        return item == null ? "empty" : item + " (max " + item.maxCount + (item.rarity == null ? ")" : ", " + item.rarity + ")");
    }
}
