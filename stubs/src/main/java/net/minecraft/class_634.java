// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler: a type in a packet handler's signature.
package net.minecraft;

public class class_634 {
}
