package com.torlavio.core;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BalanceManager {
    // Per-hunter pressure level
    private static final Map<UUID, Integer> huntPressure = new HashMap<>();
    private static final int PRESSURE_INTERVAL = 5; // runner XP levels per pressure step

    public static void init() {
        // Init
    }

    public static void tickAll() {
        int maxRunnerXp = 0;
        for (PlayerData data : XpManager.getAllData().values()) {
            if ("runner".equals(data.getRole()) && data.getXpLevel() > maxRunnerXp) {
                maxRunnerXp = data.getXpLevel();
            }
        }
        int pressureLevel = maxRunnerXp / PRESSURE_INTERVAL;
        for (PlayerData data : XpManager.getAllData().values()) {
            if ("hunter".equals(data.getRole())) {
                // Pressure is applied per player in tick(MinecraftServer)
            }
        }
    }

    /**
     * The third argument is pressureLevel - 1 capped at 2: pressure 1 gives 0, 2 gives 1, 4 gives
     * 2, and pressure 0 applies nothing. It is re-applied every server tick, so the 40-tick length
     * only matters once pressure stops.
     */
    public static void applyHuntPressure(class_3222 hunter, int pressureLevel) {
        if (pressureLevel > 0) {
            // Speed boost for hunters after long hunt
            hunter.method_6092(new class_1293(
                    class_1294.field_5904, 40, Math.min(pressureLevel - 1, 2), true, false));
        }
    }

    public static void applyCatchUp(class_3222 hunter, double distanceToRunner) {
        if (distanceToRunner > 200) {
            // Speed boost for hunters more than 200 blocks behind the runner
            hunter.method_6092(new class_1293(
                    class_1294.field_5904, 60, 1, true, false));
        }
    }

    // Called each server tick
    public static void tick(MinecraftServer server) {
        if (server == null) return;

        // Find the runner (last one listed) and their XP level
        class_3222 runner = null;
        int runnerXp = 0;
        for (class_3222 p : server.method_3760().method_14571()) {
            PlayerData d = XpManager.getData(p);
            if ("runner".equals(d.getRole())) {
                runner = p;
                runnerXp = d.getXpLevel();
            }
        }
        // With no online runner there is no pressure and no catch-up this tick.
        if (runner == null) return;

        // Hunt pressure grows with runner XP level
        int pressure = runnerXp / PRESSURE_INTERVAL;

        // A runner at level 14 gives pressure 2 (14 / 5), so hunters get a third argument of 1.
        for (class_3222 p : server.method_3760().method_14571()) {
            PlayerData d = XpManager.getData(p);
            if ("hunter".equals(d.getRole())) {
                applyHuntPressure(p, pressure);
                // The value is square-rooted before the 200-block test in applyCatchUp.
                double dist = p.method_5858(runner);
                applyCatchUp(p, Math.sqrt(dist));
            }
        }
    }
}
