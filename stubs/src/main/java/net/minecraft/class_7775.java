// Stand-in for the game's model baker.
package net.minecraft;

public interface class_7775 {
    class_1100 method_45872(class_2960 id);
}
