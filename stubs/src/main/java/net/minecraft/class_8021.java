// Stand-in for Minecraft 1.20.1's Widget: a position and a size.
package net.minecraft;

public interface class_8021 {
    int method_46426();

    int method_46427();

    int method_25368();

    int method_25364();

    void method_46421(int x);

    void method_46419(int y);
}
