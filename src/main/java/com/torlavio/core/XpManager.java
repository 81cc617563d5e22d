/*
 * Holds PlayerData for each player in static maps keyed by UUID, creating an entry on first
 * lookup. syncXp watches a player's field_7520 level, passes any change to updateFromXp and pushes
 * a snapshot to the client. tickAll advances every player's timers, and clear wipes both maps.
 */
package com.torlavio.core;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class XpManager {
    /**
     * Tracks the last level seen per player, apart from PlayerData.xpLevel, which only moves when
     * the bracket of five changes, so every level change still triggers a sync.
     */
    private static final Map<UUID, Integer> lastXpLevel = new HashMap<>();
    private static final Map<UUID, PlayerData> playerDataMap = new HashMap<>();

    public static PlayerData getData(class_1657 player) {
        return playerDataMap.computeIfAbsent(player.method_5667(), PlayerData::new);
    }

    public static PlayerData getData(UUID uuid) {
        return playerDataMap.computeIfAbsent(uuid, PlayerData::new);
    }
    
    public static void syncXp(class_3222 player) {
        int currentLevel = player.field_7520;
        UUID id = player.method_5667();
        PlayerData data = getData(player);
        // An unseen player counts as level 0, so a player at level 0 is not synced until the level
        // first changes.
        if (lastXpLevel.getOrDefault(id, 0) != currentLevel) {
            lastXpLevel.put(id, currentLevel);
            data.updateFromXp(currentLevel);
            syncToClient(player);
        }
    }

    public static void syncToClient(class_3222 player) {
        PlayerData data = getData(player);
        class_2540 buf = PacketByteBufs.create();
        // Wire order is points, level, role, skill count, then each skill name, and the sync_data
        // reader must match it.
        buf.writeInt(data.getSkillPoints());
        buf.writeInt(data.getXpLevel());
        buf.method_10814(data.getRole());
        buf.writeInt(data.getUnlockedSkills().size());
        for (String skill : data.getUnlockedSkills()) buf.method_10814(skill);
        ServerPlayNetworking.send(player, new class_2960("torlavio", "sync_data"), buf);
    }

    public static void tickAll() {
        for (Map.Entry<UUID, PlayerData> entry : playerDataMap.entrySet()) {
            entry.getValue().tickCooldowns();
        }
    }

    /**
     * Returns the live map, so changes made through it alter the registry itself.
     */
    public static Map<UUID, PlayerData> getAllData() { return playerDataMap; }

    public static void clear() {
        lastXpLevel.clear();
        playerDataMap.clear();
    }
}
