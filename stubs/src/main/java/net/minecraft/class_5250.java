// Stand-in for Minecraft 1.20.1's MutableText: a string and the formattings applied to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    public final List<class_124> formats = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    public class_5250 method_27692(class_124 formatting) {
        formats.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        formats.addAll(List.of(formattings));
        return this;
    }
}
