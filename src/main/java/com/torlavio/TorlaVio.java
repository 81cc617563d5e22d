/*
 * Server-side entry point: it registers network packets and items, initializes the core managers,
 * and adds an end-of-tick listener that advances cooldowns and balance once per server tick.
 */
package com.torlavio;

import com.torlavio.core.AbilityEventHandler;
import com.torlavio.core.BalanceManager;
import com.torlavio.core.CooldownManager;
import com.torlavio.core.GameManager;
import com.torlavio.items.ModItems;
import com.torlavio.network.ServerPackets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorlaVio implements ModInitializer {
    public static final String MOD_ID = "torlavio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Manhunt RPG: Ascension v2.4.0");

        // Register networking packets
        ServerPackets.register();

        // register items
        ModItems.register();

        // Init managers
        CooldownManager.init();
        BalanceManager.init();
        AbilityEventHandler.init();
        // Managers that register their own event listeners, such as AbilityEventHandler and
        // GameManager, do so inside init, so those listeners exist only after these calls.
        GameManager.init();

        // Server tick for cooldowns and balance
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // CooldownManager.tickAll also runs XpManager.tickAll, so this one listener drives
            // both cooldown decay and the XP system's per-tick work.
            CooldownManager.tickAll();
            BalanceManager.tickAll();
        });

        LOGGER.info("Manhunt RPG: Ascension loaded successfully.");
    }
}
