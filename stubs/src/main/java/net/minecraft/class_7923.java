// Stand-in for the game's registries: a block registry with a few vanilla blocks.
package net.minecraft;

import java.util.List;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();

    static {
        for (String name : List.of("stone", "cobblestone", "oak_planks")) {
            class_2378.method_10230(field_41175, new class_2960("minecraft", name), new class_2248());
        }
    }
}
