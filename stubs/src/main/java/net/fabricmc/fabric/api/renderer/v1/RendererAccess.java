// Stand-in for Fabric API's renderer access (renderer v1): the stand-in renderer is always there.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;

public interface RendererAccess {
    RendererAccess INSTANCE = () -> MeshBuilder::new;

    Renderer getRenderer();
}
