/*
 * Registers client receivers for the server's sync and open-GUI packets and passes their contents
 * to SkillTreeScreen.
 */
package com.torlavio.network;

import com.torlavio.gui.SkillTreeScreen;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class ClientPackets {
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(ServerPackets.SYNC_DATA, (client, handler, buf, responseSender) -> {
            // Fields are read in the exact order syncToClient writes them: points, XP level, role,
            // skill count, then that many skill strings. Changing either side alone misreads the
            // buffer.
            int points    = buf.readInt();
            int xp        = buf.readInt();
            String role   = buf.method_19772();
            int skillCount= buf.readInt();
            Set<String> skills = new HashSet<>();
            for (int i = 0; i < skillCount; i++) skills.add(buf.method_19772());

            // The buffer is read on the receiving thread before the hand-off; execute runs the
            // screen update on the client thread.
            client.execute(() -> SkillTreeScreen.updateClientData(points, xp, role, skills));
        });

        ClientPlayNetworking.registerGlobalReceiver(ServerPackets.OPEN_GUI, (client, handler, buf, responseSender) -> {
            // The payload is empty, and each packet opens a new screen.
            client.execute(() -> client.method_1507(new SkillTreeScreen()));
        });
    }
}
