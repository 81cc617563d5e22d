/*
 * Runs a match through the LOBBY, RUNNING and ENDED phases, held in static state along with the
 * server captured when it starts. startGame needs at least one runner and one hunter, bots
 * included, then equips hunters and broadcasts. While RUNNING, every server tick and every runner
 * death check whether any runner is left, and a dragon kill or a forced win ends the match.
 * endGame announces the winner, and 10 seconds later resetWorld returns to LOBBY, clears XP data
 * and bots, and resets online players.
 */
package com.torlavio.core;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class GameManager {

    public enum GamePhase {
        LOBBY,
        RUNNING,
        ENDED
    }

    private static GamePhase phase = GamePhase.LOBBY;
    /**
     * Null until SERVER_STARTED fires; until then the role lists come back empty and the
     * broadcasts in endGame are skipped.
     */
    private static MinecraftServer server;

    public static void init() {
        ServerLifecycleEvents.SERVER_STARTED.register((MinecraftServer srv) -> {
            server = srv;
        });

        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer srv) -> {
            if (phase == GamePhase.RUNNING) {
                checkVictory();
            }
        });
    }

    public static GamePhase getPhase() {
        return phase;
    }

    public static void setRole(class_3222 player, String role) {
        XpManager.getData(player).setRole(role);
        XpManager.syncToClient(player);
        // false sends the line to chat, while the game-wide announcements below pass true to show
        // them on the action bar.
        player.method_7353(class_2561.method_43470("You are now a " + role + "!").method_27692(class_124.field_1060), false);
    }

    public static List<class_3222> getRunners() {
        List<class_3222> list = new ArrayList<>();
        if (server == null) return list;
        for (class_3222 p : server.method_3760().method_14571()) {
            if ("runner".equals(XpManager.getData(p).getRole())) list.add(p);
        }
        return list;
    }

    public static List<class_3222> getHunters() {
        List<class_3222> list = new ArrayList<>();
        if (server == null) return list;
        for (class_3222 p : server.method_3760().method_14571()) {
            if ("hunter".equals(XpManager.getData(p).getRole())) list.add(p);
        }
        return list;
    }

    public static int getTotalRunners() {
        // Counts online players with the role plus bots with it; one real runner and two bot
        // hunters give 1 and 2, enough for canStart.
        return getRunners().size() + BotManager.countByRole("runner");
    }

    public static int getTotalHunters() {
        return getHunters().size() + BotManager.countByRole("hunter");
    }

    public static boolean canStart() {
        return getTotalRunners() >= 1 && getTotalHunters() >= 1;
    }

    public static void startGame() {
        // Starting from ENDED is allowed; the pending delayed reset then sees RUNNING and skips
        // resetWorld.
        if (!canStart() || phase == GamePhase.RUNNING) return;
        phase = GamePhase.RUNNING;

        // Give compasses to all hunters
        for (class_3222 p : getHunters()) {
            p.method_31548().method_7394(new class_1799(class_1802.field_8251));
        }

        // Broadcast
        for (class_3222 p : server.method_3760().method_14571()) {
            p.method_7353(class_2561.method_43470("THE HUNT BEGINS!").method_27695(class_124.field_1061, class_124.field_1067), true);
        }
    }

    public static void checkVictory() {
        if (phase != GamePhase.RUNNING) return;

        boolean anyRunnerAlive = false;
        for (class_3222 p : getRunners()) {
            // A runner counts as alive unless in spectator mode.
            if (!p.method_7325()) anyRunnerAlive = true;
        }
        // Bot runners that are still alive count too
        for (BotManager.Bot bot : BotManager.getBotsByRole("runner")) {
            if (bot.alive) anyRunnerAlive = true;
        }

        // With no runner online and no alive bot runner, for example after the only runner leaves,
        // the hunters win on the next tick.
        if (!anyRunnerAlive) {
            endGame("hunters");
        }
    }

    public static void onDragonKilled() {
        if (phase == GamePhase.RUNNING) {
            endGame("runners");
        }
    }

    public static void onRunnerDeath(class_3222 player) {
        if (phase != GamePhase.RUNNING) return;
        // The role check is needed because AFTER_DEATH reports every player death here.
        if ("runner".equals(XpManager.getData(player).getRole())) {
            checkVictory();
        }
    }

    public static void endGame(String winner) {
        // This guard makes the end happen once even if a dragon kill and a victory check both
        // fire; any winner other than "runners" shows the hunters' message in red.
        if (phase == GamePhase.ENDED) return;
        phase = GamePhase.ENDED;

        String msg = winner.equals("runners") ? "RUNNERS WIN!" : "HUNTERS WIN!";
        class_124 color = winner.equals("runners") ? class_124.field_1060 : class_124.field_1061;

        // Broadcast to all
        if (server != null) {
            for (class_3222 p : server.method_3760().method_14571()) {
                p.method_7353(class_2561.method_43470(msg).method_27695(color, class_124.field_1067), true);
            }
        }

        // Reset after 10 seconds
        new Thread(() -> {
            try {
                // Sleeps 10000 ms (10 s) off the server thread, then hands resetWorld to
                // server.execute so it runs on the server thread, unless a new game or a reset
                // has left ENDED meanwhile.
                Thread.sleep(10000);
                if (server != null) {
                    server.execute(() -> { if (phase == GamePhase.ENDED) resetWorld(); });
                }
            } catch (InterruptedException ignored) {}
        }).start();
    }

    /**
     * Neither forced win has any effect unless a match is running, so forcing one from LOBBY or
     * ENDED does nothing.
     */
    public static void forceRunnerWin() {
        if (phase == GamePhase.RUNNING) endGame("runners");
    }

    public static void forceHunterWin() {
        if (phase == GamePhase.RUNNING) endGame("hunters");
    }

    public static void resetWorld() {
        // Phase, XP data and bots are reset before the server check, so they clear even when no
        // server was captured.
        phase = GamePhase.LOBBY;
        XpManager.clear();
        BotManager.clearBots();

        if (server == null) return;

        // Reset all players
        for (class_3222 p : server.method_3760().method_14571()) {
            p.method_31548().method_5448();
            p.method_14252(0);
            // Each player is moved to x 0, y 100, z 0 in the overworld with yaw and pitch 0.
            p.method_14251(server.method_3847(class_1937.field_25179), 0, 100, 0, 0, 0);
            p.method_7336(class_1934.field_9215);
        }
    }
}
