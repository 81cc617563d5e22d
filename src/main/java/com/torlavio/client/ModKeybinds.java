/*
 * Registers a client key binding, bound to K by default, and checks it at the end of each client
 * tick, opening the skill tree screen when it fires. register() must run before ticks read
 * OPEN_SKILL_TREE.
 */
package com.torlavio.client;

import com.torlavio.gui.SkillTreeScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Registers keybindings.
 * Default key: K - opens the Skill Tree screen.
 */
public class ModKeybinds {

    /**
     * Null until register() assigns it; the tick handler dereferences it without a check.
     */
    public static class_304 OPEN_SKILL_TREE;

    public static void register() {
        OPEN_SKILL_TREE = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.torlavio.open_skill_tree",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                "category.torlavio.keys"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (OPEN_SKILL_TREE.method_1436()) {
                // No screen is opened while field_1724 is null.
                if (client.field_1724 != null) {
                    client.method_1507(new SkillTreeScreen());
                }
            }
        });
    }
}
