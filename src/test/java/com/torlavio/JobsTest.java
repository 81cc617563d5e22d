/*
 * Drives the whole mod end to end: each test starts a Game, which is a child JVM in its own
 * temporary folder, feeds it console lines such as join, /commands, xp, tick, key and click, and
 * checks the printed text and, for screen lines, PNG pixel colours. A test that needs a second run
 * or a PNG keeps its own Game, so its folder, and the player data saved there, carries over
 * between runs. Skills are bought by raising the level, ticking so the level turns into points,
 * opening the tree with key K and clicking square centres.
 */
package com.torlavio;

import static com.torlavio.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** One test a job of shared/jobs.md, each run through the console on its own input. */
class JobsTest {
    // Centres of skill squares on the 640 x 360 screen, as "click X Y" lines: 333 + x, 193 + y of a SkillDef.
    static final String SPEED = "click 193 273", FALL = "click 273 273", DASH = "click 193 213", REGEN = "click 333 213",
            SECOND = "click 333 153", COMPASS = "click 193 273", DAMAGE = "click 273 273", FOOTPRINT = "click 393 273",
            CHASE = "click 473 273", PREDATOR = "click 273 93", PULSE = "click 193 213", TRAP = "click 393 213", STUN = "click 273 153";
    /**
     * GREEN is what an owned square draws and RED what an unaffordable one draws, as RulesTest
     * checks; both are opaque because SkillButton ORs 0xFF000000 into its colour.
     */
    static final int GREEN = 0xFF00FF00, RED = 0xFFFF0000;

    /**
     * Each call gets a fresh folder and JVM, so nothing leaks between tests that use it.
     */
    static String run(String... lines) throws Exception {
        return new Game().run(lines);
    }

    @Test
    void runnerAndHunterCommandsSetTheRole() throws Exception {
        has(run("join Ann", "/runner", "/torlavio points", "/hunter", "/torlavio points"),
                "[Ann] You are now a runner!", "Role: runner", "[Ann] You are now a hunter!", "Role: hunter");
    }

    /**
     * setrole stores whatever word follows, so even a role no other code knows, such as Wizard, is
     * accepted and echoed back.
     */
    @Test
    void setroleTakesTheRawRole() throws Exception {
        has(run("join Ann", "/torlavio setrole Wizard", "/torlavio points"), "[Ann] You are now a Wizard!", "Role: Wizard");
    }

    /**
     * A new player starts at level 0, with 0 points and the role none.
     */
    @Test
    void pointsCommandReports() throws Exception {
        has(run("join Ann", "/torlavio points"), "[Ann] XP: 0 | Points: 0 | Role: none");
    }

    @Test
    void skilltreeCommandOpensTheScreen() throws Exception {
        has(run("join Ann", "/torlavio skilltree", "show"), "[Ann] Opening skill tree...", "Screen: SkillTreeScreen");
    }

    /**
     * Before op Ann, the reset literal fails its requirement, so the dispatcher finds no command
     * and the runner role survives; after op, the same line clears the role back to none.
     */
    @Test
    void resetNeedsPermissionAndClearsAllData() throws Exception {
        String out = run("join Ann", "/runner", "/torlavio reset", "/torlavio points", "op Ann", "/torlavio reset",
                "/torlavio points");
        has(out, "[Ann] Unknown or incomplete command", "Role: runner", "[Ann] All player data reset.", "Role: none");
    }

    /**
     * The first /start fails because only a runner exists; after Bob joins as hunter, as Ann makes
     * Ann, the op, the speaker again, the start succeeds and Bob, the hunter, holds a compass.
     */
    @Test
    void startNeedsBothSidesThenGivesHuntersACompass() throws Exception {
        String out = run("join Ann", "/runner", "op Ann", "/start", "join Bob", "/hunter", "as Ann", "/start", "as Bob", "show");
        has(out, "[Ann] Need at least 1 runner and 1 hunter (bots count!).", "[Ann action bar] THE HUNT BEGINS!",
                "[Bob action bar] THE HUNT BEGINS!", "Bob inventory: [minecraft:compass (max 64)]");
    }

    /**
     * as console sends the next lines from the console, and the bot added there counts as the one
     * hunter.
     */
    @Test
    void statusCountsBots() throws Exception {
        has(run("join Ann", "/runner", "as console", "/addbot hunter", "/status"), "Phase: LOBBY | Runners: 1 | Hunters: 1");
    }

    /**
     * Bot names take the role initial and one counter shared by both roles, so the second bot is
     * Bot_H_1; Hunter is accepted, so the role word ignores case.
     */
    @Test
    void addbotNamesBotsAndRefusesOtherRoles() throws Exception {
        has(run("/addbot runner", "/addbot Hunter", "/addbot wizard"), "Added Bot_R_0", "Added Bot_H_1",
                "Role must be runner or hunter");
    }

    /**
     * Names match ignoring case and each message echoes the typed name; after the first removal,
     * the second and the kill of nobody both print Bot not found, and the dead runner bot stays
     * listed, marked DEAD, up to Server stopped.
     */
    @Test
    void botsAreKilledListedAndRemoved() throws Exception {
        String out = run("/addbot runner", "/addbot hunter", "/killbot bot_r_0", "/listbots", "/removebot BOT_H_1",
                "/removebot Bot_H_1", "/killbot nobody", "/listbots");
        has(out, "Killed bot_r_0", "  Bot_R_0 | runner [DEAD]\n", "  Bot_H_1 | hunter\n", "Removed BOT_H_1", "Bot not found\nBot not found",
                "Bots:\n  Bot_R_0 | runner [DEAD]\nServer stopped");
    }

    /**
     * Forced runner victory! is printed, yet no RUNNERS WIN! reaches a player: the first forced
     * runner win comes in the lobby, and the second comes after the hunters have already won.
     */
    @Test
    void forcedWinsOnlyEndARunningGame() throws Exception {
        String out = run("join Ann", "/runner", "join Bob", "/hunter", "as console", "/forcerunnerwin", "/start",
                "/forcehunterwin", "/forcerunnerwin", "/status");
        has(out, "Forced runner victory!", "[Ann action bar] HUNTERS WIN!", "Phase: ENDED");
        assertFalse(out.contains("RUNNERS WIN!"));
    }

    /**
     * resetworld moves Ann to 0 100 0, clears the level, inventory and held item, restores
     * survival mode and sets the role back to none.
     */
    @Test
    void resetworldSendsEveryoneBackToTheLobby() throws Exception {
        String out = run("join Ann", "/runner", "xp 7", "pos 50 70 50", "mode spectator", "hold compass", "op Ann",
                "/resetworld", "show", "/torlavio points");
        has(out, "[Ann] World reset.", "Ann: pos 0.00 100.00 0.00", "level 0 |", "| survival", "Ann inventory: [] | held empty",
                "Role: none");
    }

    /**
     * With Ann as a spectator no runner is left, so the next tick ends the game; after wait 10.5
     * and another tick the phase is LOBBY again and every role is cleared.
     */
    @Test
    void huntersWinWhenNoRunnerIsLeftThenTheWorldResets() throws Exception {
        String out = run("join Ann", "/runner", "join Bob", "/hunter", "as console", "/start", "as Ann", "mode spectator",
                "tick", "wait 10.5", "tick", "/status");
        has(out, "[Bob action bar] HUNTERS WIN!", "Phase: LOBBY | Runners: 0 | Hunters: 0");
    }

    /**
     * Unlike the hunters' win, which returns to an empty lobby after wait 10.5 and a tick, here
     * /start is sent while ENDED, and the same wait and tick leave the game RUNNING with both
     * roles kept.
     */
    @Test
    void runnersWinWhenTheDragonDies() throws Exception {
        has(run("join Ann", "/runner", "join Bob", "/hunter", "as console", "/start", "kill dragon", "/status", "/start",
                "wait 10.5", "tick", "/status"), "[Ann action bar] RUNNERS WIN!", "Ender Dragon died", "Phase: ENDED",
                "Phase: RUNNING | Runners: 1 | Hunters: 1");
    }

    /**
     * The first show is the pressure from Ann at level 10, lasting 40 ticks; the second comes at
     * level 0 with Ann 300 away and lasts 60 ticks, the catch-up effect that RulesTest checks with
     * applyCatchUp.
     */
    @Test
    void huntersGetPressureAndCatchUpSpeed() throws Exception {
        String out = run("join Ann", "/runner", "join Bob", "/hunter", "as Ann", "xp 10", "tick 2", "as Bob", "show",
                "as Ann", "xp 0", "pos 300 100 0", "tick", "as Bob", "show");
        has(out, "Bob effects: speed amplifier 1 (40 ticks)", "Bob effects: speed amplifier 1 (60 ticks)");
    }

    /**
     * Points are level / 5 taken from the current level, so 12 gives 2 and dropping to 3 gives 0.
     */
    @Test
    void levelsGiveAPointEveryFive() throws Exception {
        has(run("join Ann", "xp 12", "tick", "/torlavio points", "xp 3", "tick", "/torlavio points"),
                "XP: 12 | Points: 2 |", "XP: 3 | Points: 0 |");
    }

    /**
     * Dragging by 0 -60 moves the speed square from (193, 273) to (193, 213), and the click at
     * (460, 20) puts it back; the square stays red because a level-0 runner has no points.
     */
    @Test
    void skillBookOpensTheTreeWhichPansAndResets() throws Exception {
        Game game = new Game();
        has(game.run("join Ann", "/runner", "hold torlavio:skill_book", "use", "show", "screen a.png", "drag 0 0 0 -60",
                "screen b.png", "click 460 20", "screen c.png"), "Screen: SkillTreeScreen");
        assertEquals(RED, game.pixel("a.png", 193, 273));
        assertEquals(RED, game.pixel("b.png", 193, 213));
        assertEquals(RED, game.pixel("c.png", 193, 273));
    }

    /**
     * Level 5 gives one point, which is spent on speed; at level 6 the points stay 0, since 6 / 5
     * = 1 less the 1 spent.
     */
    @Test
    void clickingAnAvailableSkillBuysIt() throws Exception {
        Game game = new Game();
        has(game.run("join Ann", "/runner", "xp 5", "tick", "key K", SPEED, "xp 6", "tick", "/torlavio points", "screen s.png"),
                "Points: 0 | Role: runner");
        assertEquals(GREEN, game.pixel("s.png", 193, 273));
    }

    /**
     * The first key R does nothing because dash is not owned; level 15 gives 3 points for speed
     * and then dash, the next key R dashes, and the one straight after only reports the cooldown,
     * so Dash activated! appears exactly once.
     */
    @Test
    void runnerAbilitiesNeedTheSkillThenCoolDown() throws Exception {
        String out = run("join Ann", "/runner", "key R", "xp 15", "tick", "key K", SPEED, DASH, "key R", "key R", "show");
        has(out, "[Ann action bar] Dash activated!\n[Ann action bar] Cooldown: 20s\nAnn: pos", "velocity 0.00 0.30 2.50");
        assertEquals(1, out.split("Dash activated!").length - 1);
    }

    /**
     * The first key Z finds no trap skill; once footprint and trap are bought, one key Z slows
     * Ann, who joined later, and the repeat press only reports the cooldown.
     */
    @Test
    void hunterAbilitiesNeedTheSkillThenCoolDown() throws Exception {
        String out = run("join Hal", "/hunter", "key Z", "xp 15", "tick", "key K", FOOTPRINT, TRAP, "join Ann", "/runner",
                "key Z", "key Z", "show");
        has(out, "[Hal action bar] Trap placed!\n[Hal action bar] Cooldown: 20s\nAnn: pos", "Ann effects: slowness amplifier 1 (60 ticks)");
        assertEquals(1, out.split("Trap placed!").length - 1);
    }

    /**
     * Owning speed adds speed amplifier 0 for 60 ticks on the next tick.
     */
    @Test
    void runnerPassivesApplyEachTick() throws Exception {
        has(run("join Ann", "/runner", "xp 5", "tick", "key K", SPEED, "tick", "show"), "Ann effects: speed amplifier 0 (60 ticks)");
    }

    /**
     * After compass, pulse and chase are bought, the tick reports Ann, at x = 10, as East (+X) of
     * Hal and gives Hal speed amplifier 0.
     */
    @Test
    void hunterPassivesApplyEachTick() throws Exception {
        String out = run("join Hal", "/hunter", "xp 20", "tick", "key K", COMPASS, PULSE, CHASE, "join Ann", "/runner",
                "pos 10 100 0", "tick", "as Hal", "show");
        has(out, "[Hal] Runner direction: East (+X)", "Hal effects: speed amplifier 0 (60 ticks)");
    }

    /**
     * Level 40 gives 8 points for damage, stun and predator; key F starts predator mode, and the
     * following tick applies strength 1 and speed 1.
     */
    @Test
    void predatorModeGivesSpeedAndStrengthWhileActive() throws Exception {
        has(run("join Hal", "/hunter", "xp 40", "tick", "key K", DAMAGE, STUN, PREDATOR, "key F", "tick", "show"),
                "[Hal action bar] Predator Mode activated!", "Hal effects: strength amplifier 1 (60 ticks) speed amplifier 1 (60 ticks)");
    }

    /**
     * The stun hit costs Ann 1 health and adds slowness 3 and weakness 0, each for 40 ticks.
     */
    @Test
    void stunHitSlowsTheRunner() throws Exception {
        String out = run("join Hal", "/hunter", "xp 20", "tick", "key K", DAMAGE, STUN, "join Ann", "/runner", "as Hal",
                "attack Ann", "as Ann", "show");
        has(out, "[Hal action bar] Stun applied!", "health 19.0/20.0",
                "Ann effects: slowness amplifier 3 (40 ticks) weakness amplifier 0 (40 ticks)");
    }

    /**
     * Level 30 gives 6 points for fall, regen and second chance; the first 30 damage leaves Ann at
     * 4 health with regeneration 2 for 100 ticks, and the second kills Ann because the chance is
     * used.
     */
    @Test
    void secondChanceSavesARunnerOnce() throws Exception {
        String out = run("join Ann", "/runner", "xp 30", "tick", "key K", FALL, REGEN, SECOND, "damage 30", "show", "damage 30");
        has(out, "[Ann action bar] SECOND CHANCE ACTIVATED!", "health 4.0/20.0", "regeneration amplifier 2 (100 ticks)",
                "Ann died");
    }

    /**
     * Ann, who owns the fall skill, loses 5 health from fall 13, while Bob loses 10; the
     * difference is the halving done by LivingEntityMixin.
     */
    @Test
    void reducedFallHalvesFallDamage() throws Exception {
        has(run("join Ann", "/runner", "xp 5", "tick", "key K", FALL, "fall 13", "show", "join Bob", "fall 13", "show"),
                "Ann: pos 0.00 100.00 0.00 | velocity 0.00 0.00 0.00 | health 15.0/20.0",
                "Bob: pos 0.00 100.00 0.00 | velocity 0.00 0.00 0.00 | health 10.0/20.0");
    }

    /**
     * Both runs use one Game folder, so the second join reads what leave Ann saved.
     */
    @Test
    void playerDataIsSavedAndReadBack() throws Exception {
        Game game = new Game();
        game.run("join Ann", "/runner", "xp 10", "tick", "key K", SPEED, "leave Ann");
        // The saved level differs from the 0 that XpManager remembers, so the first tick syncs the loaded skills.
        has(game.run("join Ann", "/torlavio points", "tick", "key K", "screen s.png"), "XP: 10 | Points: 1 | Role: runner");
        assertEquals(GREEN, game.pixel("s.png", 193, 273));
    }

    /**
     * The registered item stacks to 1 and has epic rarity.
     */
    @Test
    void skillBookIsRegistered() throws Exception {
        has(run("join Ann", "hold torlavio:skill_book", "show"), "held torlavio:skill_book (max 1, epic)");
    }
}
