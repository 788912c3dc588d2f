// Stand-in for the game's item stack: only the empty stack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799();

    private class_1799() {
    }
}
