package com.norratec.slabify.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3665;
import net.minecraft.class_4590;

/**
 * Bake settings that turn a part by degrees about the vertical axis after the given rotation, so
 * the north-facing wall side template faces east at 270, south at 180 and west at 90.
 */
@Environment(EnvType.CLIENT)
public class SlabifyModelState implements class_3665 {
    private final class_4590 rotation;
    private final boolean uvLocked;

    public SlabifyModelState(class_4590 rotation, float degrees, boolean uvLocked) {
        this.rotation = new class_4590(rotation.method_22936().rotateY((float) Math.toRadians(degrees)));
        this.uvLocked = uvLocked;
    }

    @Override
    public class_4590 method_3509() {
        return rotation;
    }

    @Override
    public boolean method_3512() {
        return uvLocked;
    }
}
