// Stand-in for Fabric API's mesh builder (renderer v1): keeps the quads its emitter emits.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_777;

public class MeshBuilder {
    private final List<class_777> quads = new ArrayList<>();
    private final QuadEmitter emitter = new QuadEmitter(quads::add);

    public QuadEmitter getEmitter() {
        return emitter;
    }

    public Mesh build() {
        List<class_777> built = List.copyOf(quads);
        quads.clear();
        return target -> built.forEach(quad -> target.fromVanilla(quad).emit());
    }
}
