// Stand-in for Fabric API's mesh (renderer v1).
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface Mesh {
    void outputTo(QuadEmitter emitter);
}
