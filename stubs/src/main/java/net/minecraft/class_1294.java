// Stand-in for Minecraft 1.20.1's StatusEffects: the effects the mod gives.
package net.minecraft;

public class class_1294 {
    /**
     * Effects here equal by name; Minecraft's compare by identity.
     */
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5910 = new class_1291("strength");
    public static final class_1291 field_5913 = new class_1291("jump_boost");
    public static final class_1291 field_5924 = new class_1291("regeneration");
    public static final class_1291 field_5905 = new class_1291("invisibility");
    public static final class_1291 field_5911 = new class_1291("weakness");
}
