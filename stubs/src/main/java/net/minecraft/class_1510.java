// Stand-in for Minecraft 1.20.1's EnderDragonEntity: a living entity with 200 health.
package net.minecraft;

import java.util.UUID;

public class class_1510 extends class_1309 {
    public class_1510(class_1937 world) {
        super(world, UUID.randomUUID(), "Ender Dragon", 200);
    }
}
