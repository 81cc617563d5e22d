// Stand-in for Minecraft 1.20.1's ClientWorld: the client's view of the server's world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(MinecraftServer server) {
        super(true, server);
    }
}
