// Stand-in for the game's model transformation.
package net.minecraft;

public class class_809 {
}
