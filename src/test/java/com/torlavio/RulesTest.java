/*
 * Checks the rules beneath the console jobs by calling the mod's classes directly in the test JVM,
 * against one MinecraftServer shared by every test. The static block registers the game and its
 * packets and fires the server-started event once for the whole class. Before each test,
 * resetWorld and an emptied player list bring the shared state back to the lobby. Screen colours
 * are checked by rendering the skill tree into a BufferedImage rather than a window.
 */
package com.torlavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torlavio.core.BalanceManager;
import com.torlavio.core.BotManager;
import com.torlavio.core.CooldownManager;
import com.torlavio.core.GameManager;
import com.torlavio.core.GameManager.GamePhase;
import com.torlavio.core.PlayerData;
import com.torlavio.core.XpManager;
import com.torlavio.gui.SkillTreeScreen;
import com.torlavio.network.ServerPackets;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, called directly where no mixin is involved. */
class RulesTest {
    static final MinecraftServer SERVER = new MinecraftServer();

    static {
        // These calls run once per class load, so every test shares this registration and this
        // started server.
        GameManager.init();
        ServerPackets.register();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(SERVER);
    }

    @BeforeEach
    void lobby() {
        GameManager.resetWorld();
        // Tests add players to the shared server, so the list is emptied to keep earlier players
        // out of later broadcasts.
        SERVER.method_3760().method_14571().clear();
    }

    /**
     * Points follow the last update, not a sum: 12 and then 13 both give level / 5 = 2.
     * unlockSkill fails when the cost of 3 exceeds the 2 points, spends 2 on success, and refuses
     * an owned skill even at cost 0.
     */
    @Test
    void pointsFollowLevelsAndPayForNewSkillsOnly() {
        PlayerData data = new PlayerData(UUID.randomUUID());
        data.updateFromXp(12);
        data.updateFromXp(13);
        assertEquals(2, data.getSkillPoints());
        assertEquals(12, data.getXpLevel());
        assertFalse(data.unlockSkill("runner.blink", 3));
        assertTrue(data.unlockSkill("runner.blink", 2));
        assertFalse(data.unlockSkill("runner.blink", 0));
        assertEquals(0, data.getSkillPoints());
    }

    /**
     * readNbt replaces the skill set rather than merging it, so runner.blink, unlocked before
     * loading, is gone; 10 / 5 = 2 points less the 1 spent on dash gives 1.
     */
    @Test
    void nbtRoundTripReplacesTheSkills() {
        PlayerData saved = new PlayerData(UUID.randomUUID());
        saved.updateFromXp(10);
        saved.setRole("runner");
        saved.setSecondChanceUsed(true);
        saved.unlockSkill("runner.dash", 1);
        PlayerData loaded = new PlayerData(UUID.randomUUID());
        loaded.unlockSkill("runner.blink", 0);
        loaded.readNbt(saved.writeNbt());
        assertEquals(10, loaded.getXpLevel());
        assertEquals(1, loaded.getSkillPoints());
        assertEquals("runner", loaded.getRole());
        assertTrue(loaded.isSecondChanceUsed());
        assertEquals(Set.of("runner.dash"), loaded.getUnlockedSkills());
    }

    /**
     * A count of 2 lasts two tickAll calls: after the first the cooldown is 1 and the buff still
     * holds, after the second the cooldown is 0 and the buff is gone.
     */
    @Test
    void cooldownsAndBuffsCountDownEachTick() {
        UUID id = UUID.randomUUID();
        CooldownManager.setCooldown(id, "cooldown_runner.dash", 2);
        XpManager.getData(id).setBuff("predator", 2);
        CooldownManager.tickAll();
        assertEquals(1, CooldownManager.getCooldown(id, "cooldown_runner.dash"));
        assertTrue(XpManager.getData(id).hasBuff("predator"));
        CooldownManager.tickAll();
        assertEquals(0, CooldownManager.getCooldown(id, "cooldown_runner.dash"));
        assertFalse(XpManager.getData(id).hasBuff("predator"));
    }

    /**
     * One counter numbers bots of both roles, so the hunter is Bot_H_1; names match ignoring case,
     * removing a bot that is already gone returns false, and clearBots restarts the counter at 0.
     */
    @Test
    void botsShareOneCounterUntilCleared() {
        UUID runner = BotManager.addBot("runner");
        BotManager.addBot("hunter");
        assertEquals("runner", XpManager.getData(runner).getRole());
        assertEquals("Bot_H_1", BotManager.findBot("bot_h_1").name);
        assertTrue(BotManager.removeBot("BOT_R_0"));
        assertFalse(BotManager.removeBot("Bot_R_0"));
        BotManager.clearBots();
        BotManager.addBot("hunter");
        assertEquals("Bot_H_0", BotManager.getBots().iterator().next().name);
    }

    /**
     * startGame leaves the phase at LOBBY while only a runner exists; with both sides the game
     * runs, and checkVictory ends it once the only runner bot is marked dead.
     */
    @Test
    void gameStartsWithBothSidesAndEndsWhenNoBotRunnerLives() {
        BotManager.addBot("runner");
        GameManager.startGame();
        assertEquals(GamePhase.LOBBY, GameManager.getPhase());
        BotManager.addBot("hunter");
        GameManager.startGame();
        GameManager.checkVictory();
        assertEquals(GamePhase.RUNNING, GameManager.getPhase());
        BotManager.findBot("Bot_R_0").alive = false;
        GameManager.checkVictory();
        assertEquals(GamePhase.ENDED, GameManager.getPhase());
    }

    /**
     * forceHunterWin in the lobby neither changes the phase nor messages Ann. endGame works even
     * from LOBBY, but only its first call is announced, so the later hunters call prints nothing.
     */
    @Test
    void gameEndsOnceAndForcedWinsNeedARunningGame() {
        SERVER.method_3760().method_14571().add(new class_3222(SERVER.method_3847(class_1937.field_25179), "Ann"));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Action-bar messages go to System.out, so it is swapped for a buffer and restored in
        // finally even when an assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            GameManager.forceHunterWin();
            assertEquals(GamePhase.LOBBY, GameManager.getPhase());
            GameManager.endGame("runners");
            GameManager.endGame("hunters");
        } finally {
            System.setOut(out);
        }
        assertEquals("[Ann action bar] RUNNERS WIN!\n", printed.toString().replace("\r", ""));
    }

    /**
     * Pressure 0 and catch-up 200 add no effect; pressure 1 gives speed amplifier 0 and pressure 5
     * gives 2; catch-up 201 gives amplifier 1 for 60 ticks.
     */
    @Test
    void huntPressureAndCatchUpSpeedHunters() {
        class_3222 hunter = new class_3222(SERVER.method_3847(class_1937.field_25179), "Hal");
        BalanceManager.applyHuntPressure(hunter, 0);
        BalanceManager.applyCatchUp(hunter, 200);
        assertTrue(hunter.effects.isEmpty());
        BalanceManager.applyHuntPressure(hunter, 1);
        assertEquals(0, hunter.effects.get(class_1294.field_5904).amplifier);
        BalanceManager.applyHuntPressure(hunter, 5);
        assertEquals(2, hunter.effects.get(class_1294.field_5904).amplifier);
        hunter.effects.clear();
        BalanceManager.applyCatchUp(hunter, 201);
        class_1293 speed = hunter.effects.get(class_1294.field_5904);
        assertEquals(1, speed.amplifier);
        assertEquals(60, speed.duration);
    }

    @Test
    void setRolePacketFromTheClientSetsTheRole() {
        class_3222 ann = new class_3222(SERVER.method_3847(class_1937.field_25179), "Ann");
        // The client player wraps Ann, so the packet sent below reaches the handler from
        // ServerPackets.register as coming from Ann.
        class_310.method_1551().field_1724 = new class_746(new class_638(SERVER), ann);
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814("hunter");
        ClientPlayNetworking.send(ServerPackets.SET_ROLE, buf);
        assertEquals("hunter", XpManager.getData(ann).getRole());
    }

    @Test
    void skillColoursFollowOwnedLockedUnaffordableAvailable() {
        // Level 1, 5 points, role runner, with speed boost owned; the render below then shows the
        // owned speed square (193, 273) in green, and the checked squares above and beside it in
        // grey, red and yellow.
        SkillTreeScreen.updateClientData(1, 5, "runner", Set.of("runner.speed_boost"));
        SkillTreeScreen screen = new SkillTreeScreen();
        // Sizing to 640 x 360 gives the same square centres that JobsTest clicks.
        screen.method_25423(class_310.method_1551(), 640, 360);
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_ARGB);
        screen.method_25394(new class_332(image), 0, 0, 0);
        assertEquals(0xFF00FF00, image.getRGB(193, 273));
        assertEquals(0xFF808080, image.getRGB(193, 153));
        assertEquals(0xFFFF0000, image.getRGB(193, 213));
        assertEquals(0xFFFFFF00, image.getRGB(273, 273));
    }
}
