// Stand-in for Minecraft 1.20.1's HungerManager: food level and exhaustion.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;
    public float exhaustion;

    public int method_7586() {
        return foodLevel;
    }

    public void method_7583(float exhaustion) {
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40);
    }
}
