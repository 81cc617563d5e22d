// Stand-in for Minecraft 1.20.1's Formatting: only the constants the mod uses.
package net.minecraft;

public enum class_124 {
    field_1060, field_1061, field_1067
}
