// Stand-in for Minecraft 1.20.1's Registries: the item registry.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>();
}
