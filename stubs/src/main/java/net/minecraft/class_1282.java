// Stand-in for Minecraft 1.20.1's DamageSource: its type and the entity that caused it.
package net.minecraft;

public record class_1282(String type, class_1297 attacker) {
}
