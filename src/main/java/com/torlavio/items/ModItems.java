/*
 * Creates the skill book item, limited to one per stack and given a rarity, and registers it under
 * the "torlavio" namespace.
 */
package com.torlavio.items;

import com.torlavio.TorlaVio;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Registration runs in this static initializer, so the item exists once the class is first
     * initialized.
     */
    public static final class_1792 SKILL_BOOK = register("skill_book",
        new class_1792(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("torlavio", name), item);
    }

    /**
     * Only logs, but calling it forces class initialization, which runs the SKILL_BOOK
     * registration above.
     */
    public static void register() {
        TorlaVio.LOGGER.info("Registering items for Manhunt RPG");
    }
}
