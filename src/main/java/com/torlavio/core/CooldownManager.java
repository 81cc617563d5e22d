package com.torlavio.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class CooldownManager {

    // Global cooldown overlay: playerUUID -> ability name -> remaining ticks
    private static final Map<UUID, Map<String, Integer>> globalCooldowns = new HashMap<>();

    public static void init() {
        // No init needed
    }

    /**
     * Overwrites any running cooldown for the same ability. getCooldown returns 0 when none is
     * stored.
     */
    public static void setCooldown(UUID playerId, String ability, int ticks) {
        globalCooldowns.computeIfAbsent(playerId, k -> new HashMap<>()).put(ability, ticks);
    }

    public static int getCooldown(UUID playerId, String ability) {
        return globalCooldowns.getOrDefault(playerId, Collections.emptyMap())
                .getOrDefault(ability, 0);
    }

    /**
     * Each call lowers every cooldown by one, clamped at 0, then drops entries that reached 0; a
     * cooldown set to 3 reads 0 after three calls.
     */
    public static void tickAll() {
        for (Map.Entry<UUID, Map<String, Integer>> entry : globalCooldowns.entrySet()) {
            Map<String, Integer> cds = entry.getValue();
            cds.replaceAll((k, v) -> Math.max(0, v - 1));
            cds.entrySet().removeIf(e -> e.getValue() <= 0);
        }
        // Delegate per-tick work to the XP system
        XpManager.tickAll();
    }

    // --- HUD ---
    public static void sendActionBar(class_3222 player, String message) {
        player.method_7353(class_2561.method_43470(message), true);
    }
}
