// Stand-in for Minecraft 1.20.1's KeyBinding: each binding counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final class_3675.class_306 key;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        key = type.method_1447(code);
        ALL.add(this);
    }

    /**
     * Unlike the game, every binding of a pressed key counts the press.
     */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : ALL) {
            if (binding.key == key) binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public class_2561 method_16007() {
        return class_2561.method_43470(key.name);
    }
}
