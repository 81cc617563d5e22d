// Stand-in for Minecraft 1.20.1's InputUtil: keyboard keys by GLFW code, one Key object per code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    public enum class_307 {
        field_1668;

        private final Map<Integer, class_306> keys = new HashMap<>();

        public class_306 method_1447(int code) {
            return keys.computeIfAbsent(code, class_306::new);
        }
    }

    public static final class class_306 {
        final String name;

        private class_306(int code) {
            // A printable key is named by its character in lower case, as GLFW names it ("k" for K).
            name = code > 32 && code < 127 ? String.valueOf((char) code).toLowerCase() : "key.keyboard." + code;
        }
    }
}
