// Stand-in for Minecraft 1.20.1's Entity: identity, world, position, look, velocity and sprinting.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 implements class_5568 {
    private final UUID uuid;
    public final String name;
    protected class_1937 world;
    /**
     * Starts at 0, 100, 0, where Minecraft's entities start at the origin.
     */
    private class_243 pos = new class_243(0, 100, 0);
    public class_243 velocity = new class_243(0, 0, 0);
    public class_243 look = new class_243(0, 0, 1);
    public boolean field_6037;
    public boolean sprinting;

    public class_1297(class_1937 world, UUID uuid, String name) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(method_23317()), (int) Math.floor(method_23318()), (int) Math.floor(method_23321()));
    }

    public class_243 method_5720() {
        return look;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_20620(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public boolean method_7325() {
        return false;
    }

    public double method_5858(class_1297 other) {
        class_243 d = pos.method_1020(other.pos);
        return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
    }

    /**
     * Builds a fresh object on each call; Minecraft returns the world's shared damage sources.
     */
    public class_8109 method_48923() {
        return new class_8109();
    }
}
