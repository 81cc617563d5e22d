// Stand-in for Minecraft 1.20.1's Item: its stack size and rarity from its settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    public final int maxCount;
    public final class_1814 rarity;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        rarity = settings.rarity;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    public static class class_1793 {
        protected int maxCount = 64;
        protected class_1814 rarity;
    }
}
