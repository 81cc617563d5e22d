// Stand-in for Minecraft 1.20.1's PlayerInventory: a list of stacks and the one in the main hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> main = new ArrayList<>();
    public class_1799 hand = class_1799.field_8037;

    public boolean method_7394(class_1799 stack) {
        return main.add(stack);
    }

    public void method_5448() {
        main.clear();
        hand = class_1799.field_8037;
    }
}
