// Stand-in for the game's baked quad: four vertices' positions, texture
// coordinates (0..1 of its sprite) and colours, its face and its sprite.
package net.minecraft;

public class class_777 {
    public final float[] positions;
    public final float[] uvs;
    public final int[] colors;
    private final class_2350 face;
    private final class_1058 sprite;

    public class_777(float[] positions, float[] uvs, int[] colors, class_2350 face, class_1058 sprite) {
        this.positions = positions;
        this.uvs = uvs;
        this.colors = colors;
        this.face = face;
        this.sprite = sprite;
    }

    public class_2350 method_3358() {
        return face;
    }

    public class_1058 method_35788() {
        return sprite;
    }
}
