/*
 * Applies runner skills to a player: tickPassive re-grants short effects and adjusts hunger for
 * each owned passive, activate runs the four active skills behind a per-ability cooldown, and the
 * other static methods answer queries about fall, tracking and second-chance handling. Skill
 * ownership and the second-chance flag live in the PlayerData that XpManager returns for the
 * player. Cooldowns are keyed by the player's UUID plus "cooldown_" and the skill ID, and activate
 * relies on the shared "runner." prefix to tell runner abilities apart.
 */
package com.torlavio.runner;

import com.torlavio.core.CooldownManager;
import com.torlavio.core.PlayerData;
import com.torlavio.core.XpManager;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class RunnerAbilities {

    // Runner skill IDs
    public static final String SPEED_BOOST = "runner.speed_boost";
    public static final String REDUCED_FALL = "runner.reduced_fall";
    public static final String HUNGER_REDUCTION = "runner.hunger_reduction";
    public static final String FASTER_CRAFTING = "runner.faster_crafting";
    public static final String DASH = "runner.dash";
    public static final String WALL_JUMP = "runner.wall_jump";
    public static final String OOC_REGEN = "runner.ooc_regen";
    public static final String TRACKING_RESIST = "runner.tracking_resist";
    public static final String BLINK = "runner.blink";
    public static final String DECOY = "runner.decoy";
    public static final String SECOND_CHANCE = "runner.second_chance";
    public static final String GHOST_SPRINT = "runner.ghost_sprint";
    public static final String UNTRACEABLE = "runner.untraceable";
    public static final String MOMENTUM = "runner.momentum";

    /**
     * Every effect here lasts only 40 or 60 ticks, so it stays up only while this keeps being
     * called and lapses soon after the skill or its condition goes away.
     */
    public static void tickPassive(class_3222 player, PlayerData data) {
        if (data.hasSkill(SPEED_BOOST)) {
            player.method_6092(new class_1293(class_1294.field_5904, 60, 0, true, false, true));
        }
        if (data.hasSkill(OOC_REGEN)) {
            // The effect is granted only when method_6081() returns null; any non-null value skips
            // it for this pass.
            if (player.method_6081() == null) {
                player.method_6092(new class_1293(class_1294.field_5924, 60, 0, true, false, true));
            }
        }
        if (data.hasSkill(GHOST_SPRINT)) {
            // GHOST_SPRINT and MOMENTUM share this method_5624() gate, so neither passive effect
            // applies while it is false.
            if (player.method_5624()) {
                player.method_6092(new class_1293(class_1294.field_5905, 40, 0, true, false, true));
            }
        }
        if (data.hasSkill(MOMENTUM)) {
            if (player.method_5624()) {
                // Integer division caps at 3: field_7520 of 15 gives 0 stacks and no effect, 45
                // gives 2, and 100 gives min(5, 3) = 3.
                int stacks = Math.min(player.field_7520 / 20, 3); // use level as proxy for time
                if (stacks > 0) {
                    // The amplifier is stacks - 1, so 1 stack gives amplifier 0 and 3 stacks give
                    // amplifier 2, on the same effect type SPEED_BOOST uses.
                    player.method_6092(new class_1293(class_1294.field_5904, 60, stacks - 1, true, false, true));
                }
            }
        }
        // Negative exhaustion slows hunger loss while food is above 6
        if (data.hasSkill(HUNGER_REDUCTION) && player.method_7344().method_7586() > 6) {
            // A fixed -0.005 is added on each call, and nothing is added at food 6 or below.
            player.method_7344().method_7583(-0.005f);
        }
    }

    public static void activate(class_3222 player, String ability) {
        PlayerData data = XpManager.getData(player);
        String cdKey = "cooldown_" + ability;
        // cd is the remaining cooldown in ticks, and 0 means the ability is ready.
        int cd = CooldownManager.getCooldown(player.method_5667(), cdKey);
        // ServerPackets hands every ability to both classes: a hunter ability gets no message here.
        if (cd > 0 && ability.startsWith("runner.")) {
            // Integer division rounds down: 399 ticks shows 19s, and anything under 20 ticks shows
            // 0s.
            CooldownManager.sendActionBar(player, "§cCooldown: " + (cd / 20) + "s");
            return;
        }

        switch (ability) {
            case DASH:
                // Each case returns before setting a cooldown when the skill is not owned, so a
                // failed use costs nothing and shows no message.
                if (!data.hasSkill(DASH)) return;
                class_243 look = player.method_5720();
                // Looking level along +X gives a velocity of (2.5, 0.3, 0); the 0.3 lift is added
                // after scaling, so it does not depend on pitch.
                class_243 dash = look.method_1021(2.5).method_1031(0, 0.3, 0);
                player.method_18799(dash);
                player.field_6037 = true;
                // The cooldown is set only after the ability has taken effect; 400 ticks at 20 per
                // second matches the 20s note.
                CooldownManager.setCooldown(player.method_5667(), cdKey, 400); // 20s
                CooldownManager.sendActionBar(player, "§aDash activated!");
                break;
            case BLINK:
                if (!data.hasSkill(BLINK)) return;
                // The target is the current position plus 8 times the look vector, including its
                // vertical part: looking straight down from y 70 lands at y 62.
                class_243 target = player.method_19538().method_1019(player.method_5720().method_1021(8));
                player.method_20620(target.field_1352, target.field_1351, target.field_1350);
                CooldownManager.setCooldown(player.method_5667(), cdKey, 900); // 45s
                CooldownManager.sendActionBar(player, "§aBlink!");
                break;
            case DECOY:
                if (!data.hasSkill(DECOY)) return;
                // This only records a timed "decoy" value of 200 in PlayerData; nothing in this
                // class reads it back.
                data.setBuff("decoy", 200);
                CooldownManager.setCooldown(player.method_5667(), cdKey, 600); // 30s
                CooldownManager.sendActionBar(player, "§aDecoy trail active!");
                break;
            case GHOST_SPRINT:
                if (!data.hasSkill(GHOST_SPRINT)) return;
                // The "ghost" buff is separate from the passive sprint effect that tickPassive
                // grants for the same skill.
                data.setBuff("ghost", 100);
                CooldownManager.setCooldown(player.method_5667(), cdKey, 1200); // 60s
                CooldownManager.sendActionBar(player, "§aGhost Sprint active!");
                // Any other ID, such as a passive runner skill or a hunter ability, matches no
                // case and does nothing.
                break;
        }
    }

    public static boolean shouldReduceFall(class_3222 player) {
        return XpManager.getData(player).hasSkill(REDUCED_FALL);
    }

    public static boolean shouldResistTracking(class_3222 player) {
        // Owning either skill is enough; the data is looked up once for each check.
        return XpManager.getData(player).hasSkill(TRACKING_RESIST) ||
               XpManager.getData(player).hasSkill(UNTRACEABLE);
    }

    public static boolean canSecondChance(class_3222 player) {
        PlayerData d = XpManager.getData(player);
        // After useSecondChance this stays false for as long as the player's PlayerData keeps the
        // used flag.
        return d.hasSkill(SECOND_CHANCE) && !d.isSecondChanceUsed();
    }

    public static void useSecondChance(class_3222 player) {
        // This method does not call canSecondChance itself, so callers must check it first; the
        // flag is set before the heal.
        XpManager.getData(player).setSecondChanceUsed(true);
        // Revive with 2 hearts and brief regeneration
        player.method_6033(4.0f);
        player.method_6092(new class_1293(class_1294.field_5924, 100, 2)); // III for 5 sec
        CooldownManager.sendActionBar(player, "§6§lSECOND CHANCE ACTIVATED!");
    }
}
