// Stand-in for Minecraft 1.20.1's MinecraftServer: one overworld, the player list and the tick.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1255;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer extends class_1255 {
    private final class_3324 playerManager = new class_3324();
    private final class_3218 overworld = new class_3218(this);

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return overworld;
    }

    /** Stand-in only: one tick: queued tasks, the players' effects, then END_SERVER_TICK. */
    public void tick() {
        runTasks();
        for (class_3222 p : playerManager.method_14571()) p.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
