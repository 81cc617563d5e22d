// Stand-in for Minecraft 1.20.1's Registry: entries by identifier.
package net.minecraft;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    /** Stand-in only: adds an entry. */
    void add(class_2960 id, T entry);

    T method_10223(class_2960 id);

    class_2960 getId(T entry);
}
