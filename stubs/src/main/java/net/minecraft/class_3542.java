// Stand-in for the game's string-identifiable values (Minecraft 1.20.1).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
