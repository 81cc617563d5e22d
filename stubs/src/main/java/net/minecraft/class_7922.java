// Stand-in for Minecraft 1.20.1's DefaultedRegistry: a map from identifier to entry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        entries.put(id, entry);
    }

    @Override
    public T method_10223(class_2960 id) {
        // Null for a missing id, not the game's default entry.
        return entries.get(id);
    }

    @Override
    public class_2960 getId(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }
}
