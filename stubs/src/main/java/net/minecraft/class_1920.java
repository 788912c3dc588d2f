// Stand-in for the game's block render view (Minecraft 1.20.1).
package net.minecraft;

public interface class_1920 {
}
