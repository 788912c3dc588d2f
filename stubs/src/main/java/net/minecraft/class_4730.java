// Stand-in for the game's sprite identifier; there is one atlas, so it keeps the texture id.
package net.minecraft;

public class class_4730 {
    private final class_2960 texture;

    public class_4730(class_2960 atlas, class_2960 texture) {
        this.texture = texture;
    }

    public class_2960 method_24147() {
        return texture;
    }
}
