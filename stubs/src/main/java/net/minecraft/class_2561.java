// Stand-in for Minecraft 1.20.1's Text: a string; translatable text reads as its key.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    /** Stand-in only: the string as drawn, with its section-sign codes dropped. */
    static String plain(class_2561 text) {
        return text.getString().replaceAll("§.", "");
    }
}
