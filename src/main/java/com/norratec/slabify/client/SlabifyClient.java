package com.norratec.slabify.client;

import com.norratec.slabify.client.model.slab.UnbakedSlabModel;
import com.norratec.slabify.client.model.slice.UnbakedSliceModel;
import com.norratec.slabify.client.model.wall.UnbakedWallModel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1100;
import net.minecraft.class_2248;
import net.minecraft.class_2771;
import net.minecraft.class_2960;
import net.minecraft.class_3542;
import net.minecraft.class_4778;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/** Hands the slab, slice and wall models to the game's model loading, by ids of their values, then the parent block's id. */
@Environment(EnvType.CLIENT)
public class SlabifyClient implements ClientModInitializer {
    public static final String MOD_ID = "slabify";

    @Override
    public void onInitializeClient() {
        ModelLoadingPlugin.register(pluginContext -> pluginContext.resolveModel().register(context -> resolve(context.id())));
    }

    /** null, so the game shows its missing model, for any other id or one whose parts don't parse. */
    private static @Nullable class_1100 resolve(class_2960 id) {
        if (!MOD_ID.equals(id.method_12836())) return null;
        String[] parts = id.method_12832().split("/", -1);
        int values = switch (parts[0]) {
            case "slab", "slice" -> 1;
            case "wall" -> 5;
            default -> -1;
        };
        if (values < 0 || parts.length != values + 3) return null;
        class_2960 parentId = new class_2960(parts[values + 1], parts[values + 2]);
        if (!class_7923.field_41175.method_10250(parentId)) return null;
        class_2248 parent = class_7923.field_41175.method_10223(parentId);

        switch (parts[0]) {
            case "slab": {
                class_2771 type = byName(class_2771.values(), parts[1]);
                return type == null ? null : new UnbakedSlabModel(type, parent);
            }
            case "slice": {
                try {
                    return new UnbakedSliceModel(Integer.parseInt(parts[1]), parent);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            default: {
                if (!parts[1].equals("true") && !parts[1].equals("false")) return null;
                class_4778[] sides = new class_4778[4];
                for (int i = 0; i < 4; i++) {
                    if ((sides[i] = byName(class_4778.values(), parts[i + 2])) == null) return null;
                }
                return new UnbakedWallModel(Boolean.parseBoolean(parts[1]), sides[0], sides[1], sides[2], sides[3], parent);
            }
        }
    }

    private static <E extends class_3542> @Nullable E byName(E[] values, String name) {
        for (E value : values) {
            if (value.method_15434().equals(name)) return value;
        }
        return null;
    }
}
