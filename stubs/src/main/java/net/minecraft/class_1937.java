// Stand-in for Minecraft 1.20.1's World: a side flag and the players of its server that stand in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1924 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
    public final boolean field_9236;
    final MinecraftServer server;

    public class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        // Only the server's players are searched, so other entities are never found, unlike
        // Minecraft.
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_37908() == this && type.isInstance(p) && box.contains(p.method_19538())
                    && predicate.test(type.cast(p))) found.add(type.cast(p));
        }
        return found;
    }
}
