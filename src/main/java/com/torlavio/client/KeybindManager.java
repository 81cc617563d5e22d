/*
 * Declares the client key bindings for the skill tree and eight abilities, registers them with
 * Fabric, and turns ability presses into packets. ABILITY_KEYS ties each ability id string to its
 * binding. getKey and getKeyName look bindings up by that id. Each client tick, tick walks the
 * same map and sends a use_ability packet, whose body is the id, for every binding pressed since
 * it was last checked.
 */
package com.torlavio.client;

import com.torlavio.TorlaVio;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeybindManager {
    // Key bindings
    public static final class_304 OPEN_SKILL_TREE = new class_304(
        "key.torlavio.open_skill_tree",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_K,
        "category.torlavio.keys"
    );

    // Ability keys per role
    public static final class_304 ABILITY_DASH = new class_304(
        "key.torlavio.ability_dash",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_R,
        "category.torlavio.abilities"
    );

    /**
     * Each binding takes a translation key, an input type, a default GLFW key code and a category
     * translation key; a player's rebinding changes the key, not the id mapping below.
     */
    public static final class_304 ABILITY_BLINK = new class_304(
            "key.torlavio.ability_blink",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_G,
            "category.torlavio.abilities"
    );

    public static final class_304 ABILITY_DECOY = new class_304(
            "key.torlavio.ability_decoy",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_V,
            "category.torlavio.abilities"
    );

    public static final class_304 ABILITY_GHOST_SPRINT = new class_304(
            "key.torlavio.ability_ghost_sprint",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_B,
            "category.torlavio.abilities"
    );
    public static final class_304 ABILITY_TRAP = new class_304(
            "key.torlavio.ability_trap",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_Z,
            "category.torlavio.abilities"
    );

    public static final class_304 ABILITY_NET_TRAP = new class_304(
            "key.torlavio.ability_net_trap",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_X,
            "category.torlavio.abilities"
    );

    public static final class_304 ABILITY_ZONE_CONTROL = new class_304(
            "key.torlavio.ability_zone",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_C,
            "category.torlavio.abilities"
    );
    public static final class_304 ABILITY_PREDATOR_MODE = new class_304(
            "key.torlavio.ability_predator",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_F,
            "category.torlavio.abilities"
    );

    // Map ability id -> keybinding
    private static final java.util.Map<String, class_304> ABILITY_KEYS = new java.util.HashMap<>();

    static {
        // Only ids listed here are sent by tick or named by getKeyName. OPEN_SKILL_TREE is absent
        // because TorlaVioClient checks it itself.
        ABILITY_KEYS.put("runner.dash", ABILITY_DASH);
        ABILITY_KEYS.put("runner.blink", ABILITY_BLINK);
        ABILITY_KEYS.put("runner.decoy", ABILITY_DECOY);
        ABILITY_KEYS.put("runner.ghost_sprint", ABILITY_GHOST_SPRINT);
        ABILITY_KEYS.put("hunter.trap_placement", ABILITY_TRAP);
        ABILITY_KEYS.put("hunter.net_trap", ABILITY_NET_TRAP);
        ABILITY_KEYS.put("hunter.zone_control", ABILITY_ZONE_CONTROL);
        ABILITY_KEYS.put("hunter.predator_mode", ABILITY_PREDATOR_MODE);
    }

    public static String getKeyName(String abilityId) {
        class_304 kb = ABILITY_KEYS.get(abilityId);
        if (kb == null) return "None";
        // An unmapped id, including the skill tree key, which is not in the map, yields "None";
        // otherwise the binding's key text is upper-cased, so "runner.dash" on its default R key
        // reads "R".
        return kb.method_16007().getString().toUpperCase();
    }

    public static class_304 getKey(String abilityId) {
        // Returns null for any id not in ABILITY_KEYS.
        return ABILITY_KEYS.get(abilityId);
    }

    /**
     * TorlaVioClient calls this once, before registering the tick listener that reads these
     * bindings.
     */
    public static void registerAll() {
        KeyBindingHelper.registerKeyBinding(OPEN_SKILL_TREE);
        KeyBindingHelper.registerKeyBinding(ABILITY_DASH);
        KeyBindingHelper.registerKeyBinding(ABILITY_BLINK);
        KeyBindingHelper.registerKeyBinding(ABILITY_DECOY);
        KeyBindingHelper.registerKeyBinding(ABILITY_GHOST_SPRINT);
        KeyBindingHelper.registerKeyBinding(ABILITY_TRAP);
        KeyBindingHelper.registerKeyBinding(ABILITY_NET_TRAP);
        KeyBindingHelper.registerKeyBinding(ABILITY_ZONE_CONTROL);
        KeyBindingHelper.registerKeyBinding(ABILITY_PREDATOR_MODE);
    }

    public static void tick() {
        class_310 client = class_310.method_1551();
        // Nothing is sent while there is no client player, such as before joining a world.
        if (client.field_1724 == null) return;

        for (java.util.Map.Entry<String, class_304> entry : ABILITY_KEYS.entrySet()) {
            // method_1436 consumes one recorded press per call, so a key pressed twice between
            // ticks sends one packet now and the other on the next tick; the unspecified HashMap
            // order decides send order within a tick.
            if (entry.getValue().method_1436()) {
                class_2540 buf = PacketByteBufs.create();
                buf.method_10814(entry.getKey());
                ClientPlayNetworking.send(USE_ABILITY_PACKET, buf);
            }
        }
    }

    /**
     * Although declared after tick, this static field is set during class initialization, which
     * finishes before tick can run; the id is torlavio:use_ability.
     */
    private static final class_2960 USE_ABILITY_PACKET = new class_2960(TorlaVio.MOD_ID, "use_ability");
}
