// Stand-in for Minecraft 1.20.1's EntityHitResult: a type in a callback's signature.
package net.minecraft;

public class class_3966 {
}
