/*
 * Keeps a static registry of bots keyed by random UUID, each with a generated name, a role string
 * and an alive flag. Adding a bot also writes its role into XpManager's data for that UUID. Name
 * lookup and removal ignore case, while role filters match exactly. GameManager adds bot counts to
 * role totals and treats alive bot runners as survivors.
 */
package com.torlavio.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BotManager {
    public static class Bot {
        public final UUID uuid;
        public final String name;
        public String role; // "runner" or "hunter"
        public boolean alive;

        public Bot(UUID uuid, String name, String role) {
            this.uuid = uuid;
            this.name = name;
            this.role = role;
            this.alive = true;
        }
    }

    private static final Map<UUID, Bot> BOTS = new HashMap<>();
    /**
     * Grows with every addBot and restarts only in clearBots, so removing a bot never frees its
     * number.
     */
    private static int counter = 0;

    public static UUID addBot(String role) {
        UUID uuid = UUID.randomUUID();
        // The first bot added as "hunter" is named Bot_H_0; an empty role string makes substring
        // throw before anything is stored.
        String name = "Bot_" + role.substring(0, 1).toUpperCase() + "_" + (counter++);
        Bot bot = new Bot(uuid, name, role);
        BOTS.put(uuid, bot);
        // Auto-assign role in XP system
        XpManager.getData(uuid).setRole(role);
        return uuid;
    }

    public static boolean removeBot(String name) {
        for (Map.Entry<UUID, Bot> e : BOTS.entrySet()) {
            if (e.getValue().name.equalsIgnoreCase(name)) {
                // Returning right after the removal stops the loop before the iterator advances
                // over the changed map; only the first match is removed.
                BOTS.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    public static void clearBots() {
        BOTS.clear();
        counter = 0;
    }

    public static Collection<Bot> getBots() {
        // This is the map's live values view, so it reflects later adds and removals.
        return BOTS.values();
    }

    public static List<Bot> getBotsByRole(String role) {
        List<Bot> list = new ArrayList<>();
        for (Bot b : BOTS.values()) {
            if (b.role.equals(role)) list.add(b);
        }
        return list;
    }

    public static int countByRole(String role) {
        return (int) BOTS.values().stream().filter(b -> b.role.equals(role)).count();
    }

    public static boolean isBot(UUID uuid) {
        return BOTS.containsKey(uuid);
    }

    public static Bot findBot(String name) {
        for (Bot b : BOTS.values()) {
            if (b.name.equalsIgnoreCase(name)) return b;
        }
        return null;
    }
}
