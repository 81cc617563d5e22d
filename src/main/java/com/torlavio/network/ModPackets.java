package com.torlavio.network;

import com.torlavio.core.PlayerData;
import com.torlavio.core.XpManager;
import com.torlavio.gui.SkillTreeScreen;
import com.torlavio.hunter.HunterAbilities;
import com.torlavio.runner.RunnerAbilities;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * All network packet channels and their handlers.
 *
 * Channels:
 *   torlavio:open_gui     - Server -> Client: opens the skill tree GUI
 *   torlavio:sync_data    - Server -> Client: syncs PlayerData to client
 *   torlavio:buy_skill    - Client -> Server: client requests a skill purchase
 *   torlavio:set_role     - Client -> Server: player picks Runner or Hunter
 *   torlavio:use_ability  - Client -> Server: player activates an ability
 */
public class ModPackets {

    // ---- Channel identifiers ----
    public static final class_2960 SYNC_DATA   = new class_2960("torlavio", "sync_data");
    public static final class_2960 OPEN_GUI    = new class_2960("torlavio", "open_gui");
    public static final class_2960 BUY_SKILL   = new class_2960("torlavio", "buy_skill");
    public static final class_2960 SET_ROLE    = new class_2960("torlavio", "set_role");
    public static final class_2960 USE_ABILITY = new class_2960("torlavio", "use_ability");

    // -----------------------------------------------------------------
    // Server-side registration
    // -----------------------------------------------------------------
    public static void registerServer() {

        // Client wants to buy a skill
        ServerPlayNetworking.registerGlobalReceiver(BUY_SKILL,
                (server, player, handler, buf, responseSender) -> {
                    String skillId = buf.method_19772();
                    int cost = buf.readInt();
                    server.execute(() -> {
                        PlayerData data = XpManager.getData(player);
                        if (cost > 0 && data.unlockSkill(skillId, cost)) {
                            XpManager.syncToClient(player);
                        }
                    });
                });

        // Client picks a role (Runner / Hunter)
        ServerPlayNetworking.registerGlobalReceiver(SET_ROLE,
                (server, player, handler, buf, responseSender) -> {
                    String role = buf.method_19772();
                    server.execute(() -> {
                        PlayerData data = XpManager.getData(player);
                        data.setRole(role);
                        XpManager.syncToClient(player);
                    });
                });

        // Client activates an ability
        ServerPlayNetworking.registerGlobalReceiver(USE_ABILITY,
                (server, player, handler, buf, responseSender) -> {
                    String abilityId = buf.method_19772();
                    server.execute(() -> {
                        RunnerAbilities.activate(player, abilityId);
                        HunterAbilities.activate(player, abilityId);
                    });
                });
    }

    // -----------------------------------------------------------------
    // Client-side registration
    // -----------------------------------------------------------------
    public static void registerClient() {

        // Server sends updated PlayerData to client
        ClientPlayNetworking.registerGlobalReceiver(SYNC_DATA,
                (client, handler, buf, responseSender) -> {
                    int points = buf.readInt();
                    int xp = buf.readInt();
                    String role = buf.method_19772();
                    int skillCount = buf.readInt();
                    Set<String> skills = new HashSet<>();
                    for (int i = 0; i < skillCount; i++) {
                        skills.add(buf.method_19772());
                    }
                    client.execute(() -> SkillTreeScreen.updateClientData(points, xp, role, skills));
                });

        // Server opens the GUI for the player
        ClientPlayNetworking.registerGlobalReceiver(OPEN_GUI,
                (client, handler, buf, responseSender) -> {
                    client.execute(() -> client.method_1507(new SkillTreeScreen()));
                });
    }

    // -----------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------

    /** Sends the OPEN_GUI packet from server to a single player. */
    public static void openSkillTree(class_3222 player) {
        class_2540 buf = PacketByteBufs.create();
        ServerPlayNetworking.send(player, OPEN_GUI, buf);
    }

    /** Sends a BUY_SKILL packet with the skill id and cost from the client to the server. */
    public static void sendBuySkill(String skillId, int cost) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(skillId);
        buf.writeInt(cost);
        ClientPlayNetworking.send(BUY_SKILL, buf);
    }

    /** Sends a SET_ROLE packet with the role from the client to the server. */
    public static void sendSetRole(String role) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(role);
        ClientPlayNetworking.send(SET_ROLE, buf);
    }

    /** Sends a USE_ABILITY packet with the ability id from the client to the server. */
    public static void sendUseAbility(String abilityId) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(abilityId);
        ClientPlayNetworking.send(USE_ABILITY, buf);
    }
}
