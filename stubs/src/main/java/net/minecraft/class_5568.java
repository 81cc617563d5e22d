// Stand-in for Minecraft 1.20.1's EntityLike.
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    UUID method_5667();

    class_2338 method_24515();
}
