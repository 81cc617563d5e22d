// Stand-in for Minecraft 1.20.1's ServerCommandSource: a player or the console (player null, permission 4).
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 implements class_2172 {
    private final class_3222 player;
    private final int permissionLevel;

    public class_2168(class_3222 player) {
        this.player = player;
        this.permissionLevel = player == null ? 4 : player.permissionLevel;
    }

    public class_3222 method_44023() {
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        method_9213(feedback.get());
    }

    /** Goes to the player's chat, or printed at the console. */
    public void method_9213(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        else System.out.println(class_2561.plain(message));
    }

    @Override
    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }
}
