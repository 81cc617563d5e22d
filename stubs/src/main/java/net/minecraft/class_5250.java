// Stand-in for Minecraft 1.20.1's MutableText: a string; its formatting is not kept, as nothing draws it.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;

    class_5250(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }
}
