// Stand-in for Minecraft 1.20.1's DamageSources.
package net.minecraft;

/**
 * Unlike Minecraft, which reuses one fall source, each fall call here builds a new one.
 */
public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker);
    }

    public class_1282 method_48827() {
        return new class_1282("fall", null);
    }
}
