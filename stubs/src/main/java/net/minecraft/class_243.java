// Stand-in for Minecraft 1.20.1's Vec3d.
package net.minecraft;

/**
 * Vectors compare by identity; Minecraft's define equals.
 */
public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1019(class_243 v) {
        return method_1031(v.field_1352, v.field_1351, v.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1020(class_243 v) {
        return method_1031(-v.field_1352, -v.field_1351, -v.field_1350);
    }

    public class_243 method_1021(double f) {
        return new class_243(field_1352 * f, field_1351 * f, field_1350 * f);
    }

    public class_243 method_1029() {
        double len = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return len < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / len);
    }

    /**
     * Two decimals here; Minecraft's prints full values as (x, y, z).
     */
    @Override
    public String toString() {
        return String.format("%.2f %.2f %.2f", field_1352, field_1351, field_1350);
    }
}
