/*
 * Defines the mod's packet channel IDs and registers server receivers for buying skills, setting
 * roles and using abilities. Each receiver reads its buffer at once and does the work inside
 * server.execute. Where the player's data changed, it then calls syncToClient so the client screen
 * matches. syncToClient's write order is the format ClientPackets reads back.
 */
package com.torlavio.network;

import com.torlavio.core.PlayerData;
import com.torlavio.core.XpManager;
import com.torlavio.hunter.HunterAbilities;
import com.torlavio.runner.RunnerAbilities;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ServerPackets {

    public static final class_2960 SYNC_DATA    = new class_2960("torlavio", "sync_data");
    public static final class_2960 OPEN_GUI     = new class_2960("torlavio", "open_gui");
    public static final class_2960 BUY_SKILL    = new class_2960("torlavio", "buy_skill");
    public static final class_2960 SET_ROLE     = new class_2960("torlavio", "set_role");
    public static final class_2960 USE_ABILITY  = new class_2960("torlavio", "use_ability");

    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(BUY_SKILL, (server, player, handler, buf, responseSender) -> {
            String skillId = buf.method_19772();
            // The cost comes from the packet. A zero or negative cost is refused before
            // unlockSkill runs, and only an unlock that returns true triggers a sync.
            int cost       = buf.readInt();
            server.execute(() -> {
                PlayerData data = XpManager.getData(player);
                if (cost > 0 && data.unlockSkill(skillId, cost)) {
                    syncToClient(player);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(SET_ROLE, (server, player, handler, buf, responseSender) -> {
            String role = buf.method_19772();
            server.execute(() -> {
                // Any role string is stored as sent, and the new role is synced back right away.
                XpManager.getData(player).setRole(role);
                syncToClient(player);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(USE_ABILITY, (server, player, handler, buf, responseSender) -> {
            String ability = buf.method_19772();
            server.execute(() -> {
                // Both classes receive every ability ID. HunterAbilities ignores IDs it does not
                // list and stays silent on a cooldown for IDs without the "hunter." prefix.
                RunnerAbilities.activate(player, ability);
                HunterAbilities.activate(player, ability);
            });
        });
    }

    public static void syncToClient(class_3222 player) {
        PlayerData data = XpManager.getData(player);
        class_2540 buf  = PacketByteBufs.create();
        buf.writeInt(data.getSkillPoints());
        buf.writeInt(data.getXpLevel());
        buf.method_10814(data.getRole());
        // The count goes first so the client knows how many skill strings to read after it.
        buf.writeInt(data.getUnlockedSkills().size());
        for (String skill : data.getUnlockedSkills()) buf.method_10814(skill);
        ServerPlayNetworking.send(player, SYNC_DATA, buf);
    }

    public static void openSkillTree(class_3222 player) {
        // The payload is empty; the channel alone tells the client to open the skill tree.
        class_2540 buf = PacketByteBufs.create();
        ServerPlayNetworking.send(player, OPEN_GUI, buf);
    }
}
