// Stand-in for the game's model baker (Minecraft 1.20.1).
package net.minecraft;

public interface class_7775 {
    class_1100 method_45872(class_2960 id);
}
