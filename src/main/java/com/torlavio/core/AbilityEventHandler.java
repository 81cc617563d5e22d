/*
 * Connects server events to role-based abilities and match flow. Each server tick it updates
 * balance, then, for every online player, syncs XP and runs the passive set chosen by the role
 * string in XpManager's data. Hunter attacks on players go to HunterAbilities.onAttack, and a
 * runner with Second Chance is kept from dying. Deaths of the dragon or of any server player are
 * reported to GameManager.
 */
package com.torlavio.core;

import com.torlavio.hunter.HunterAbilities;
import com.torlavio.runner.RunnerAbilities;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class AbilityEventHandler {

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            onServerTick(server);
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!world.field_9236 && entity instanceof class_1657 target) {
                PlayerData pd = XpManager.getData(player);
                if ("hunter".equals(pd.getRole())) {
                    HunterAbilities.onAttack((class_3222) player, (class_3222) target);
                }
            }
            // The callback always passes, so the attack itself proceeds unchanged whatever the
            // hunter ability does.
            return class_1269.field_5811;
        });

        // Second Chance: a runner who still has it survives the fatal hit.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            if (entity instanceof class_3222 player && RunnerAbilities.canSecondChance(player)) {
                RunnerAbilities.useSecondChance(player);
                // Returning false cancels this death, so AFTER_DEATH does not fire for it and
                // GameManager sees no runner death.
                return false;
            }
            return true;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1510) GameManager.onDragonKilled();
            // Every server player death is passed on; onRunnerDeath checks the role itself.
            if (entity instanceof class_3222 player) GameManager.onRunnerDeath(player);
        });
    }

    private static void onServerTick(MinecraftServer server) {
        if (server == null) return;

        // Update balance (hunt pressure, catch-up)
        BalanceManager.tick(server);

        for (class_3222 player : server.method_3760().method_14571()) {
            PlayerData data = XpManager.getData(player);
            XpManager.syncXp(player);

            // Passive abilities
            if ("runner".equals(data.getRole())) {
                RunnerAbilities.tickPassive(player, data);
            } else if ("hunter".equals(data.getRole())) {
                HunterAbilities.tickPassive(player, data);
            }
        }
    }
}
