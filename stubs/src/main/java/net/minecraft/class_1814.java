// Stand-in for Minecraft 1.20.1's Rarity.
package net.minecraft;

public enum class_1814 {
    field_8904("epic");

    private final String name;

    class_1814(String name) {
        this.name = name;
    }

    /**
     * Minecraft's version prints EPIC.
     */
    @Override
    public String toString() {
        return name;
    }
}
