// Stand-in for the Minecraft server console and the local client: reads one action a line from standard input
// and prints what the game shows. Loaded through standin.loader.Launcher, so the mod's mixins are woven.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1510;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Console {
    private final MinecraftServer server = new MinecraftServer();
    private final class_310 client = class_310.method_1551();
    private final class_638 clientWorld = new class_638(server);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final File playerData = new File("world/playerdata");
    private class_3222 actor;
    private boolean console;
    private int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        new Console().run();
    }

    /** Calls the entry points of every fabric.mod.json, main then server then client, and starts the server. */
    private void run() throws Exception {
        class_1802.field_8251.method_8389(); // the game registers its own items first
        // All three kinds of entry point run in one JVM here, while the Fabric loader runs client
        // entry points only on a client and server ones only on a dedicated server.
        for (String kind : new String[] {"main", "server", "client"}) {
            var mods = Console.class.getClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                JsonObject mod;
                try (var in = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mod = new JsonParser().parse(in).getAsJsonObject();
                }
                if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) continue;
                for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                    Object init = Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
                    if (init instanceof ModInitializer m) m.onInitialize();
                    if (init instanceof DedicatedServerModInitializer s) s.onInitializeServer();
                    if (init instanceof ClientModInitializer c) c.onInitializeClient();
                }
            }
        }
        // The command registry access and environment are passed as null, where the game passes
        // real ones.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        System.out.println("Server started");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                perform(line);
            } catch (Exception e) {
                System.out.println("Cannot do '" + line + "': " + (e.getMessage() != null ? e.getMessage() : e));
            }
        }
        for (class_3222 p : server.method_3760().method_14571()) save(p);
        System.out.println("Server stopped");
        System.exit(0);
    }

    private void perform(String line) throws Exception {
        if (line.startsWith("/")) {
            class_2168 source = new class_2168(console ? null : actor);
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (CommandSyntaxException e) {
                source.method_9213(class_2561.method_43470(e.getMessage()));
            }
            return;
        }
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "join" -> join(w[1]);
            case "leave" -> leave(player(w[1]));
            case "as" -> {
                console = w[1].equals("console");
                if (!console) actor = player(w[1]);
            }
            case "op" -> player(w[1]).permissionLevel = 4;
            case "tick" -> {
                // Each tick runs one server tick and then one client tick on this thread, while in
                // the game the server ticks on its own thread at its own pace.
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    server.tick();
                    client.tick();
                }
            }
            case "wait" -> Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
            case "xp" -> actor().method_14252(Integer.parseInt(w[1]));
            case "pos" -> actor().method_20620(num(w[1]), num(w[2]), num(w[3]));
            case "look" -> actor().look = new class_243(num(w[1]), num(w[2]), num(w[3])).method_1029();
            case "sprint" -> actor().sprinting = w[1].equals("on");
            case "food" -> actor().method_7344().foodLevel = Integer.parseInt(w[1]);
            case "mode" -> actor().method_7336(w[1].equals("spectator") ? class_1934.field_9219 : class_1934.field_9215);
            case "hold" -> {
                String[] id = (w[1].contains(":") ? w[1] : "minecraft:" + w[1]).split(":", 2);
                class_1792 item = class_7923.field_41178.method_10223(new class_2960(id[0], id[1]));
                if (item == null) throw new IllegalArgumentException("unknown item " + w[1]);
                actor().method_31548().hand = new class_1799(item);
            }
            case "use" -> {
                if (client.field_1724 != null && client.field_1724.serverPlayer == actor()) {
                    UseItemCallback.EVENT.invoker().interact(client.field_1724, clientWorld, class_1268.field_5808);
                }
                UseItemCallback.EVENT.invoker().interact(actor, actor.method_37908(), class_1268.field_5808);
            }
            case "attack" -> {
                class_3222 target = player(w[1]);
                // The callback fires only with the server player here, while the game also fires
                // it on the client.
                if (AttackEntityCallback.EVENT.invoker().interact(actor(), actor.method_37908(), class_1268.field_5808,
                        target, null) == class_1269.field_5811) {
                    // The hit deals a fixed 1 damage whatever is held, while in the game the held
                    // weapon adds its damage.
                    target.method_5643(actor.method_48923().method_48802(actor), 1);
                }
            }
            case "damage" -> actor().method_5643(new class_1282("generic", null), (float) num(w[1]));
            case "fall" -> actor().method_5747((float) num(w[1]), 1, actor.method_48923().method_48827());
            case "kill" -> {
                if (!w[1].equals("dragon")) throw new IllegalArgumentException("only the dragon can be killed");
                class_1510 dragon = new class_1510(server.method_3847(class_1937.field_25179));
                dragon.method_5643(new class_1282("player", actor), dragon.method_6063());
            }
            case "key" -> {
                class_304.method_1420(class_3675.class_307.field_1668.method_1447(w[1].toUpperCase(Locale.ROOT).charAt(0)));
                client.tick();
            }
            case "mouse" -> {
                mouseX = Integer.parseInt(w[1]);
                mouseY = Integer.parseInt(w[2]);
            }
            case "click" -> screen().method_25402(num(w[1]), num(w[2]), 0);
            case "scroll" -> screen().method_25401(num(w[1]), num(w[2]), num(w[3]));
            case "drag" -> screen().method_25403(num(w[1]), num(w[2]), 0, num(w[3]), num(w[4]));
            case "screen" -> {
                BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_ARGB);
                screen().method_25394(new class_332(image), mouseX, mouseY, 0);
                ImageIO.write(image, "png", new File(w[1]));
                System.out.println("Saved " + w[1]);
            }
            case "show" -> show(actor());
            default -> throw new IllegalArgumentException("unknown action " + w[0]);
        }
    }

    private void join(String name) throws Exception {
        if (find(name) != null) throw new IllegalArgumentException(name + " is already online");
        class_3222 player = new class_3222(server.method_3847(class_1937.field_25179), name);
        File file = new File(playerData, player.method_5667() + ".dat");
        if (file.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                player.method_5749(class_2487.read(in));
            }
        }
        server.method_3760().method_14571().add(player);
        if (client.field_1724 == null) client.field_1724 = new class_746(clientWorld, player);
        actor = player;
        console = false;
        System.out.println(name + " joined the game");
    }

    private void leave(class_3222 player) throws Exception {
        save(player);
        server.method_3760().method_14571().remove(player);
        if (client.field_1724 != null && client.field_1724.serverPlayer == player) {
            client.field_1724 = null;
            client.method_1507(null);
        }
        if (actor == player) actor = null;
        System.out.println(player.name + " left the game");
    }

    private void save(class_3222 player) throws Exception {
        class_2487 nbt = new class_2487();
        player.method_5652(nbt);
        playerData.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(playerData, player.method_5667() + ".dat")))) {
            nbt.write(out);
        }
    }

    private void show(class_3222 p) {
        System.out.println(p.name + ": pos " + p.method_19538() + " | velocity " + p.velocity + " | health " + p.method_6032()
                + "/" + p.method_6063() + " | level " + p.field_7520 + " | food " + p.method_7344().method_7586() + " exhaustion "
                + String.format("%.3f", p.method_7344().exhaustion) + " | " + (p.method_7325() ? "spectator" : "survival"));
        StringBuilder effects = new StringBuilder(p.name + " effects:");
        for (class_1293 e : p.effects.values()) {
            effects.append(' ').append(e.effect.name()).append(" amplifier ").append(e.amplifier).append(" (").append(e.duration).append(" ticks)");
        }
        System.out.println(effects);
        System.out.println(p.name + " inventory: " + p.method_31548().main + " | held " + p.method_31548().hand);
        System.out.println("Screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName()));
    }

    private class_3222 find(String name) {
        for (class_3222 p : server.method_3760().method_14571()) if (p.name.equalsIgnoreCase(name)) return p;
        return null;
    }

    private class_3222 player(String name) {
        class_3222 p = find(name);
        if (p == null) throw new IllegalArgumentException(name + " is not online");
        return p;
    }

    private class_3222 actor() {
        if (console || actor == null) throw new IllegalArgumentException("no player acts: join one or use 'as NAME'");
        return actor;
    }

    private net.minecraft.class_437 screen() {
        if (client.field_1755 == null) throw new IllegalArgumentException("no screen is open");
        return client.field_1755;
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }
}
