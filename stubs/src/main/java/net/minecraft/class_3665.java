// Stand-in for the game's model bake settings.
package net.minecraft;

public interface class_3665 {
    default class_4590 method_3509() {
        return class_4590.method_22931();
    }

    default boolean method_3512() {
        return false;
    }
}
