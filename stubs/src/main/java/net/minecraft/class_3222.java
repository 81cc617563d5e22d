// Stand-in for Minecraft 1.20.1's ServerPlayerEntity: game mode, permission level, respawn and its NBT hooks.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1657 {
    private class_1934 gameMode = class_1934.field_9215;
    public int permissionLevel;

    /** The uuid comes from the name, as in offline mode. */
    public class_3222(class_3218 world, String name) {
        super(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name, new class_1661());
    }

    public void method_14252(int level) {
        field_7520 = level;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        method_20620(x, y, z);
    }

    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        return true;
    }

    @Override
    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    /** The game keeps the player's own experience level as "XpLevel"; the mod's mixin adds its data after it. */
    public void method_5652(class_2487 nbt) {
        nbt.method_10569("XpLevel", field_7520);
    }

    public void method_5749(class_2487 nbt) {
        field_7520 = nbt.method_10550("XpLevel");
    }

    /** A player respawns at once with full health and no effects. */
    @Override
    protected void onDeath() {
        effects.clear();
        method_6033(method_6063());
    }
}
