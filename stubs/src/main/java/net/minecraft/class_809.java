// Stand-in for the game's model transformation (Minecraft 1.20.1).
package net.minecraft;

public class class_809 {
}
