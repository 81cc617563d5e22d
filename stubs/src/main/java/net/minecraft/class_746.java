// Stand-in for Minecraft 1.20.1's ClientPlayerEntity: the local player, sharing the inventory of its server player.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_5667(), serverPlayer.name, serverPlayer.method_31548());
        this.serverPlayer = serverPlayer;
    }
}
