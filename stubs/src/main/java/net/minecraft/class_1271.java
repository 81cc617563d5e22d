// Stand-in for Minecraft 1.20.1's TypedActionResult.
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    /**
     * Unlike Minecraft's, value has no getter.
     */
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public class_1269 method_5467() {
        return result;
    }
}
