/*
 * Hunter-side skill logic, keyed by the skill ID strings below and by the role strings "runner"
 * and "hunter" kept in each player's PlayerData. tickPassive refreshes short effects for owned
 * skills and fires timed pulses once their CooldownManager entries reach zero. onAttack adds stun
 * and execution effects when a hunter hits a runner. activate runs the four triggered abilities
 * after a shared cooldown check. Predator Mode in activate writes the "predator" buff that
 * tickPassive reads, so the two methods share state through PlayerData.
 */
package com.torlavio.hunter;

import com.torlavio.core.CooldownManager;
import com.torlavio.core.PlayerData;
import com.torlavio.core.XpManager;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class HunterAbilities {

    // Skill IDs
    public static final String COMPASS_TRACKING  = "hunter.compass_tracking";
    public static final String DAMAGE_BOOST      = "hunter.damage_boost";
    public static final String FOOTPRINT         = "hunter.footprint";
    public static final String CHASE_SPEED       = "hunter.chase_speed";
    public static final String TRACKING_PULSE    = "hunter.tracking_pulse";
    public static final String TRAP_PLACEMENT    = "hunter.trap_placement";
    public static final String TEAM_SYNC         = "hunter.team_sync";
    public static final String TRACKING_RANGE    = "hunter.tracking_range";
    public static final String STUN_HIT          = "hunter.stun_hit";
    public static final String PREDICTION        = "hunter.prediction";
    public static final String NET_TRAP          = "hunter.net_trap";
    public static final String ZONE_CONTROL      = "hunter.zone_control";
    public static final String GLOBAL_PULSE      = "hunter.global_pulse";
    public static final String PREDATOR_MODE     = "hunter.predator_mode";
    public static final String ANTI_ESCAPE       = "hunter.anti_escape";
    public static final String EXECUTION         = "hunter.execution";

    /**
     * Effects get a 60-tick duration and are re-applied on each call while the skill is held, so
     * they last as long as calls continue and lapse soon after calls stop.
     */
    public static void tickPassive(class_3222 player, PlayerData data) {
        // Chase Speed: permanent Speed I
        if (data.hasSkill(CHASE_SPEED)) {
            player.method_6092(new class_1293(class_1294.field_5904, 60, 0, true, false, true));
        }

        // Damage Boost: permanent Strength I
        if (data.hasSkill(DAMAGE_BOOST)) {
            player.method_6092(new class_1293(class_1294.field_5910, 60, 0, true, false, true));
        }

        // Predator Mode: Speed II + Strength II while the buff that activate sets lasts
        if (data.hasSkill(PREDATOR_MODE) && data.hasBuff("predator")) {
            // Runs after the level-I applications above, so on the same call the amplifier 1
            // effects are the last ones given.
            player.method_6092(new class_1293(class_1294.field_5904, 60, 1, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5910, 60, 1, true, false, true));
        }

        // Tracking Pulse: auto pulse every 30s — handled via cooldown tick
        if (data.hasSkill(TRACKING_PULSE)) {
            // Uses its own key rather than activate's "cooldown_" plus ID form. 600 ticks is 30 s
            // at the 20 ticks per second that activate's cd / 20 assumes. The pulse fires on the
            // first call with no stored cooldown and then re-arms.
            int cd = CooldownManager.getCooldown(player.method_5667(), "cooldown_tracking_pulse");
            if (cd <= 0) {
                CooldownManager.setCooldown(player.method_5667(), "cooldown_tracking_pulse", 600);
                doTrackingPulse(player, data);
            }
        }

        // Global Pulse: every 60s
        if (data.hasSkill(GLOBAL_PULSE)) {
            int cd = CooldownManager.getCooldown(player.method_5667(), "cooldown_global_pulse");
            if (cd <= 0) {
                // 1200 ticks gives the 60 s interval, twice the tracking pulse's.
                CooldownManager.setCooldown(player.method_5667(), "cooldown_global_pulse", 1200);
                doGlobalPulse(player);
            }
        }

        // Anti-Escape Field: apply slow aura
        if (data.hasSkill(ANTI_ESCAPE)) {
            applyAntiEscapeField(player, data);
        }
    }

    public static void onAttack(class_3222 hunter, class_3222 target) {
        PlayerData hunterData = XpManager.getData(hunter);
        PlayerData targetData = XpManager.getData(target);

        // Stun and execution apply only to runner targets; hits on players with any other role do
        // nothing here.
        if (!"runner".equals(targetData.getRole())) return;

        // Stun Hit: stun runner briefly
        if (hunterData.hasSkill(STUN_HIT)) {
            String cdKey = "cooldown_stun_hit";
            // The stun cooldown is 500 ticks (25 s) per hunter, so a second hit inside that window
            // lands with no stun.
            if (CooldownManager.getCooldown(hunter.method_5667(), cdKey) <= 0) {
                target.method_6092(new class_1293(class_1294.field_5909, 40, 3, false, true)); // Slowness IV 2s
                target.method_6092(new class_1293(class_1294.field_5911, 40, 0, false, true)); // Weakness I 2s
                CooldownManager.setCooldown(hunter.method_5667(), cdKey, 500);
                CooldownManager.sendActionBar(hunter, "§aStun applied!");
            }
        }

        // Execution Bonus: 4 extra damage when target below 25% HP
        if (hunterData.hasSkill(EXECUTION)) {
            // Health over max health as floats: a runner at 4 of 20 gives 0.2 and triggers, while
            // 5 of 20 gives exactly 0.25 and does not. There is no cooldown, so every qualifying
            // hit deals the 4 extra damage as a separate damage call attributed to the hunter.
            if (target.method_6032() / target.method_6063() < 0.25f) {
                target.method_5643(target.method_48923().method_48802(hunter), 4.0f);
                CooldownManager.sendActionBar(hunter, "§cExecution bonus!");
            }
        }
    }

    public static void activate(class_3222 player, String ability) {
        PlayerData data = XpManager.getData(player);
        // The key holds the full skill ID, e.g. "cooldown_hunter.net_trap", so it never collides
        // with the tick-driven pulse keys.
        String cdKey = "cooldown_" + ability;
        int cd = CooldownManager.getCooldown(player.method_5667(), cdKey);
        // ServerPackets hands every ability to both classes: a runner ability gets no message here.
        if (cd > 0 && ability.startsWith("hunter.")) {
            // Integer division rounds down: 39 remaining ticks shows "1s" and 19 shows "0s".
            CooldownManager.sendActionBar(player, "§cCooldown: " + (cd / 20) + "s");
            return;
        }

        // IDs not listed here, including runner abilities, leave without effect or cooldown. A
        // listed ability the player has not unlocked also returns before any cooldown is set.
        switch (ability) {
            case TRAP_PLACEMENT -> {
                if (!data.hasSkill(TRAP_PLACEMENT)) return;
                // Slow every non-hunter near the player
                class_238 box = new class_238(player.method_24515()).method_1014(2.0);
                // The query is used only for the side effects in its predicate; the returned list
                // is ignored.
                player.method_37908().method_8390(class_3222.class, box, p -> {
                    // Any role other than "hunter" is affected, while the net trap below targets
                    // only "runner".
                    if (!XpManager.getData(p).getRole().equals("hunter")) {
                        p.method_6092(new class_1293(class_1294.field_5909, 60, 1)); // Slowness II 3s
                        return true;
                    }
                    return false;
                });
                CooldownManager.setCooldown(player.method_5667(), cdKey, 400);
                CooldownManager.sendActionBar(player, "§aTrap placed!");
            }
            case NET_TRAP -> {
                if (!data.hasSkill(NET_TRAP)) return;
                // Apply heavy slowdown + jump disable in radius
                class_238 box = new class_238(player.method_24515()).method_1014(4.0);
                player.method_37908().method_8390(class_3222.class, box, p -> {
                    if (XpManager.getData(p).getRole().equals("runner")) {
                        p.method_6092(new class_1293(class_1294.field_5909, 60, 5)); // Slowness VI 3s
                        p.method_6092(new class_1293(class_1294.field_5913, 60, 128)); // Jump disable
                        return true;
                    }
                    return false;
                });
                CooldownManager.setCooldown(player.method_5667(), cdKey, 600);
                CooldownManager.sendActionBar(player, "§aNet deployed!");
            }
            case ZONE_CONTROL -> {
                if (!data.hasSkill(ZONE_CONTROL)) return;
                // Activate zone control buff
                data.setBuff("zone_control", 300);
                CooldownManager.setCooldown(player.method_5667(), cdKey, 800);
                CooldownManager.sendActionBar(player, "§aZone control active!");
            }
            case PREDATOR_MODE -> {
                if (!data.hasSkill(PREDATOR_MODE)) return;
                // The 200-tick "predator" buff is what makes tickPassive grant the level II
                // effects. The 1200-tick cooldown leaves 1000 ticks without it.
                data.setBuff("predator", 200);
                CooldownManager.setCooldown(player.method_5667(), cdKey, 1200);
                CooldownManager.sendActionBar(player, "§4Predator Mode activated!");
            }
        }
    }

    private static void doTrackingPulse(class_3222 hunter, PlayerData data) {
        // Scans every online player and sends one chat line per runner, so several runners produce
        // several lines.
        for (class_3222 p : hunter.method_5682().method_3760().method_14571()) {
            if ("runner".equals(XpManager.getData(p).getRole())) {
                // Normalised vector from hunter to runner; getCardinal uses only its X and Z
                // parts.
                class_243 dir = p.method_19538().method_1020(hunter.method_19538()).method_1029();
                hunter.method_7353(class_2561.method_43470("§eRunner direction: " + getCardinal(dir)), false);
            }
        }
    }

    private static void doGlobalPulse(class_3222 hunter) {
        for (class_3222 p : hunter.method_5682().method_3760().method_14571()) {
            if ("runner".equals(XpManager.getData(p).getRole())) {
                // The int cast truncates coordinates toward zero, so -3.7 prints as -3.
                hunter.method_7353(
                    class_2561.method_43470("§c§lGLOBAL PULSE: Runner at "
                        + (int)p.method_23317() + ", " + (int)p.method_23318() + ", " + (int)p.method_23321()),
                    false);
            }
        }
    }

    private static void applyAntiEscapeField(class_3222 hunter, PlayerData data) {
        class_238 box = new class_238(hunter.method_24515()).method_1014(6.0);
        hunter.method_37908().method_8390(class_3222.class, box, p -> {
            if ("runner".equals(XpManager.getData(p).getRole())) {
                p.method_6092(new class_1293(class_1294.field_5909, 40, 0, true, false, true)); // Slow I
                return true;
            }
            return false;
        });
    }

    private static String getCardinal(class_243 dir) {
        // atan2(z, x) in degrees, ranging from -180 to 180, with +X at 0 and +Z at 90. For dir (0,
        // 0, 1) the angle is 90, which gives South; for (-1, 0, 0) it is 180, which gives West.
        // Exactly -135 matches no branch above and falls through to North.
        double angle = Math.atan2(dir.field_1350, dir.field_1352) * 180 / Math.PI;
        if (angle >= -45 && angle < 45) return "East (+X)";
        if (angle >= 45 && angle < 135) return "South (+Z)";
        if (angle >= 135 || angle < -135) return "West (-X)";
        return "North (-Z)";
    }
}
