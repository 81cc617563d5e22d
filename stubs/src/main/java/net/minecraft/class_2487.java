// Stand-in for Minecraft 1.20.1's NbtCompound: named ints, strings, booleans and compounds, written as tagged binary.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) {
        return (class_2520) values.put(key, element);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /**
     * Kept as a Boolean, so method_10550 gives 0 here; Minecraft stores a byte that reads back as
     * 1.
     */
    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public Set<String> method_10541() {
        return values.keySet();
    }

    /** Stand-in only: each entry as a tag (1 int, 2 boolean, 8 string, 10 compound), its name and value; 0 ends. */
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            // Ints take tag 1 and booleans 2; Minecraft's NBT writes ints as 3 and booleans as
            // bytes, tag 1.
            out.writeByte(v instanceof Integer ? 1 : v instanceof Boolean ? 2 : v instanceof String ? 8 : 10);
            out.writeUTF(e.getKey());
            if (v instanceof Integer i) out.writeInt(i);
            else if (v instanceof Boolean b) out.writeBoolean(b);
            else if (v instanceof String s) out.writeUTF(s);
            else ((class_2487) v).write(out);
        }
        out.writeByte(0);
    }

    /** Stand-in only: reads what write wrote. */
    public static class_2487 read(DataInput in) throws IOException {
        class_2487 nbt = new class_2487();
        for (int tag; (tag = in.readByte()) != 0; ) {
            String key = in.readUTF();
            nbt.values.put(key, tag == 1 ? in.readInt() : tag == 2 ? in.readBoolean() : tag == 8 ? in.readUTF() : read(in));
        }
        return nbt;
    }
}
