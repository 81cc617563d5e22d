// Stand-in for Minecraft 1.20.1's PlayerEntity: experience level, inventory, hunger and messages.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    public int field_7520;
    private final class_1661 inventory;
    private final class_1702 hunger = new class_1702();

    public class_1657(class_1937 world, UUID uuid, String name, class_1661 inventory) {
        super(world, uuid, name, 20);
        this.inventory = inventory;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.hand;
    }

    /** Chat prints as "[Name] text", the action bar as "[Name action bar] text". */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + name + (overlay ? " action bar] " : "] ") + class_2561.plain(message));
    }
}
