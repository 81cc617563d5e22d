// Stand-in for Minecraft 1.20.1's CommandRegistryAccess: a type in a callback's signature.
package net.minecraft;

public interface class_7157 {
}
