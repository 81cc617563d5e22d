/*
 * Registers the mod's chat commands when the dedicated server starts, after GameManager.init has
 * run. One registration callback adds a /torlavio tree (skilltree, setrole, points, reset) plus
 * standalone commands for choosing a side, starting and inspecting a match, resetting the world,
 * managing bots and forcing either side's victory. Each handler reads only its arguments and
 * command source, delegates to GameManager, XpManager, BotManager or ServerPackets, and reports
 * back through feedback or an error message. Reset, world, bot and force-win commands, except
 * listbots, sit behind a level-2 source check, /start behind level 1, and the rest are open.
 */
package com.torlavio.server;

import com.torlavio.TorlaVio;
import com.torlavio.core.BotManager;
import com.torlavio.core.GameManager;
import com.torlavio.core.PlayerData;
import com.torlavio.core.XpManager;
import com.torlavio.network.ServerPackets;

import java.util.Collection;
import java.util.UUID;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2196;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TorlaVioServer implements DedicatedServerModInitializer {

    @Override
    public void onInitializeServer() {
        TorlaVio.LOGGER.info("Server-side initialization");
        // This runs before the callback below is registered, so game state is set up before any
        // command handler can reach it.
        GameManager.init();

        // All commands are added inside this one callback, which receives the dispatcher each time
        // commands are registered.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("torlavio")
                .then(class_2170.method_9247("skilltree")
                    .executes(ctx -> {
                        // method_44023 may return null for a source that is not a player, as the
                        // check assumes; the command then does nothing but still succeeds.
                        class_3222 player = ctx.getSource().method_44023();
                        if (player != null) {
                            ServerPackets.openSkillTree(player);
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Opening skill tree..."), false);
                        }
                        // Returning 1 reports one success to the dispatcher whether or not a
                        // player was present.
                        return 1;
                    })
                )
                .then(class_2170.method_9247("setrole")
                    .then(class_2170.method_9244("role", class_2196.method_9340())
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_44023();
                            // The role string is passed on exactly as typed, with no lowercasing
                            // or validation here, unlike addbot.
                            String role = class_2196.method_9339(ctx, "role").getString();
                            // Running this from the console has no effect, because there is no
                            // player to assign.
                            if (player != null) GameManager.setRole(player, role);
                            return 1;
                        })
                    )
                )
                .then(class_2170.method_9247("points")
                    .executes(ctx -> {
                        class_3222 player = ctx.getSource().method_44023();
                        if (player != null) {
                            PlayerData data = XpManager.getData(player);
                            // All three values come from the caller's own PlayerData, fetched
                            // fresh for each run.
                            ctx.getSource().method_9226(() -> class_2561.method_43470(
                                "XP: " + data.getXpLevel() +
                                " | Points: " + data.getSkillPoints() +
                                " | Role: " + data.getRole()), false);
                        }
                        return 1;
                    })
                )
                .then(class_2170.method_9247("reset")
                    .requires(source -> source.method_9259(2))
                    .executes(ctx -> {
                        // This clears data for every player, not only the caller.
                        XpManager.clear();
                        ctx.getSource().method_9226(() -> class_2561.method_43470("All player data reset."), false);
                        return 1;
                    })
                )
            );

            dispatcher.register(class_2170.method_9247("runner")
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_44023();
                    // This is a shortcut equal to /torlavio setrole runner, with no permission
                    // check.
                    if (player != null) GameManager.setRole(player, "runner");
                    return 1;
                })
            );
            dispatcher.register(class_2170.method_9247("hunter")
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_44023();
                    // As with /runner, a source without a player is ignored.
                    if (player != null) GameManager.setRole(player, "hunter");
                    return 1;
                })
            );
            dispatcher.register(class_2170.method_9247("start")
                .requires(source -> source.method_9259(1))
                .executes(ctx -> {
                    // GameManager.canStart decides; the error text states the rule, which counts
                    // bots as players on each side.
                    if (GameManager.canStart()) {
                        GameManager.startGame();
                        ctx.getSource().method_9226(() -> class_2561.method_43470("Game started!").method_27692(class_124.field_1060), false);
                    } else {
                        // Failure sends an error message but still returns 1.
                        ctx.getSource().method_9213(class_2561.method_43470("Need at least 1 runner and 1 hunter (bots count!)."));
                    }
                    return 1;
                })
            );
            dispatcher.register(class_2170.method_9247("status")
                .executes(ctx -> {
                    // The phase is shown through its toString form.
                    String phase = GameManager.getPhase().toString();
                    int r = GameManager.getTotalRunners();
                    int h = GameManager.getTotalHunters();
                    ctx.getSource().method_9226(() -> class_2561.method_43470("Phase: " + phase + " | Runners: " + r + " | Hunters: " + h), false);
                    return 1;
                })
            );
            dispatcher.register(class_2170.method_9247("resetworld")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    // GameManager does the work; this handler only confirms it.
                    GameManager.resetWorld();
                    ctx.getSource().method_9226(() -> class_2561.method_43470("World reset."), false);
                    return 1;
                })
            );
            dispatcher.register(class_2170.method_9247("addbot")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("role", class_2196.method_9340())
                    .executes(ctx -> {
                        // Lowercasing lets "Runner" or "HUNTER" pass the check below and reach
                        // addBot in the form it expects.
                        String role = class_2196.method_9339(ctx, "role").getString().toLowerCase();
                        if (!role.equals("runner") && !role.equals("hunter")) {
                            ctx.getSource().method_9213(class_2561.method_43470("Role must be runner or hunter"));
                            // Returning 0 marks the command as failed, and no bot is created.
                            return 0;
                        }
                        UUID uuid = BotManager.addBot(role);
                        // The bot's name is found by matching the returned UUID in getBots, so
                        // get() relies on the new bot already being in that collection.
                        String name = BotManager.getBots().stream().filter(b -> b.uuid.equals(uuid)).findFirst().get().name;
                        ctx.getSource().method_9226(() -> class_2561.method_43470("Added " + name), false);
                        return 1;
                    })
                )
            );
            dispatcher.register(class_2170.method_9247("removebot")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("name", class_2196.method_9340())
                    .executes(ctx -> {
                        String name = class_2196.method_9339(ctx, "name").getString();
                        // removeBot's boolean picks the message, but the command returns 1 either
                        // way.
                        if (BotManager.removeBot(name))
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Removed " + name), false);
                        else
                            ctx.getSource().method_9213(class_2561.method_43470("Bot not found"));
                        return 1;
                    })
                )
            );
            dispatcher.register(class_2170.method_9247("listbots")
                .executes(ctx -> {
                    // The bot collection is read once and listed in whatever order getBots
                    // provides.
                    Collection<BotManager.Bot> bots = BotManager.getBots();
                    if (bots.isEmpty()) {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("No bots."), false);
                    } else {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("Bots:"), false);
                        for (BotManager.Bot bot : bots) {
                            // Dead bots stay in the list and get a " [DEAD]" suffix.
                            String status = bot.alive ? "" : " [DEAD]";
                            // Each bot is sent as its own feedback line beneath the "Bots:"
                            // header.
                            ctx.getSource().method_9226(() -> class_2561.method_43470("  " + bot.name + " | " + bot.role + status), false);
                        }
                    }
                    return 1;
                })
            );
            dispatcher.register(class_2170.method_9247("killbot")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("name", class_2196.method_9340())
                    .executes(ctx -> {
                        String name = class_2196.method_9339(ctx, "name").getString();
                        // The lookup is by the name as typed, and a null result reports "Bot not
                        // found".
                        BotManager.Bot bot = BotManager.findBot(name);
                        if (bot != null) {
                            // Only the alive field is cleared; the bot stays registered and still
                            // appears in listbots.
                            bot.alive = false;
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Killed " + name), false);
                            // Victory is checked right after the kill, so the match can end
                            // because of this bot dropping out.
                            GameManager.checkVictory();
                        } else {
                            ctx.getSource().method_9213(class_2561.method_43470("Bot not found"));
                        }
                        return 1;
                    })
                )
            );
            dispatcher.register(class_2170.method_9247("forcerunnerwin")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    // The result is forced through GameManager no matter what phase the match is
                    // in.
                    GameManager.forceRunnerWin();
                    ctx.getSource().method_9226(() -> class_2561.method_43470("Forced runner victory!"), false);
                    return 1;
                })
            );
            dispatcher.register(class_2170.method_9247("forcehunterwin")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    // This mirrors forcerunnerwin for the hunter side.
                    GameManager.forceHunterWin();
                    ctx.getSource().method_9226(() -> class_2561.method_43470("Forced hunter victory!"), false);
                    return 1;
                })
            );
        });
    }
}
