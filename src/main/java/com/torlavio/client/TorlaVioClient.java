/*
 * Client entry point: registers packet handlers and key bindings, then on every client tick opens
 * the skill tree screen for its key and forwards ability presses to KeybindManager.tick; using the
 * skill book item on the client also opens that screen.
 */
package com.torlavio.client;

import com.torlavio.gui.SkillTreeScreen;
import com.torlavio.items.ModItems;
import com.torlavio.network.ClientPackets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_310;

public class TorlaVioClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register client packet handlers
        ClientPackets.register();

        // Register keybinds
        KeybindManager.registerAll();

        // Client tick for keybind handling
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Open skill tree
            if (KeybindManager.OPEN_SKILL_TREE.method_1436()) {
                // The key press is consumed by the check above even when no player exists, so it
                // is not replayed later.
                if (client.field_1724 != null) {
                    client.method_1507(new SkillTreeScreen());
                }
            }
            // Ability usage
            KeybindManager.tick();
        });
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Only the client side opens the screen and reports success for the book; every other
            // case passes, so normal item use continues.
            if (world.field_9236 && player.method_5998(hand).method_31574(ModItems.SKILL_BOOK)) {
                class_310.method_1551().method_1507(new SkillTreeScreen());
                return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
            }
            return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
        });
    }
}
