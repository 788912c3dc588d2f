// Stand-in for the game's block render view.
package net.minecraft;

public interface class_1920 {
}
