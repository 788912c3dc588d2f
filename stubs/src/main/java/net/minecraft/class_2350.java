// Stand-in for the game's direction: DOWN, UP, NORTH, SOUTH, WEST, EAST.
package net.minecraft;

import org.joml.Vector3f;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    private final int x, y, z;

    class_2350(String name, int x, int y, int z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f method_23955() {
        return new Vector3f(x, y, z);
    }

    @Override
    public String method_15434() {
        return name;
    }
}
