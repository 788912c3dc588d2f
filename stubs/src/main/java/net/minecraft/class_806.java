// Stand-in for the game's model override list: only the empty list.
package net.minecraft;

public class class_806 {
    public static final class_806 field_4292 = new class_806();
}
