// Stand-in for Minecraft 1.20.1's Formatting: only the constants the mod uses, with their section-sign codes.
package net.minecraft;

public enum class_124 {
    field_1060('a'), field_1061('c'), field_1067('l');

    public final char code;

    class_124(char code) {
        this.code = code;
    }
}
