// Stand-in for Fabric API's ServerPlayNetworking: packets between the server and the local client in the same JVM.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Reaches the local client only; a packet to any other player is dropped. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.serverPlayer == player) ClientPlayNetworking.receive(channel, buf);
    }

    /** Stand-in only: a packet from the local client's player. */
    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) handler.receive(player.method_5682(), player, null, buf, null);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
