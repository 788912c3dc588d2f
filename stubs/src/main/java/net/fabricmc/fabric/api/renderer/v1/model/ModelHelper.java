// Stand-in for Fabric API's model helper (renderer v1).
package net.fabricmc.fabric.api.renderer.v1.model;

import net.minecraft.class_809;

public final class ModelHelper {
    public static final class_809 MODEL_TRANSFORM_BLOCK = new class_809();
}
