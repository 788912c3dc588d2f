/*
 * Builds a wall-shaped block model by combining template parts textured with the parent block's
 * particle sprite. method_45785 fetches the post, side and tall-side templates, and method_4753
 * then bakes those chosen by up and the four side fields into parts. The emit methods forward each
 * rendering call to every stored part. Baking depends on method_45785 having run first, because it
 * reads the three cached templates.
 */
package com.norratec.slabify.client.model.wall;

import com.norratec.slabify.client.model.SlabifyModelState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.model.ModelHelper;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_4778;
import net.minecraft.class_5819;
import net.minecraft.class_773;
import net.minecraft.class_777;
import net.minecraft.class_7775;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

public class UnbakedWallModel implements class_1100, class_1087, FabricBakedModel {
    private final class_2248 parent;

    private final boolean up;
    /**
     * Each side field chooses the part for that side: class_4778.field_22178 adds nothing,
     * field_22179 adds the normal side, and any other value adds the tall side.
     */
    private final class_4778 north, east, south, west;

    /**
     * Filled only by method_45785; method_4753 reads the needed ones without a null check.
     */
    private class_1100 wallPostUnbakedCache;
    private class_1100 wallSideCache;
    private class_1100 wallSideTallCache;

    private class_1058 particleSprite;

    /**
     * Baked parts in the order they were added: the post first, then north, east, south and west.
     */
    private List<class_1087> parts = new ArrayList<>();

    public UnbakedWallModel(boolean up, class_4778 north, class_4778 east, class_4778 south, class_4778 west, class_2248 parent) {
        this.parent = parent;
        this.up = up;
        this.north = north;
        this.east = east;
        this.south = south;
        this.west = west;
    }

    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public List<class_777> method_4707(@Nullable class_2680 blockState, @Nullable class_2350 direction, class_5819 randomSource) {
        return List.of();
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // Each part draws itself through its own emitBlockQuads, so the wall adds no geometry of
        // its own.
        parts.forEach(part -> part.emitBlockQuads(blockView, state, pos, randomSupplier, context));
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        parts.forEach(part -> part.emitItemQuads(stack, randomSupplier, context));
    }

    @Override
    public boolean method_4708() {
        return true;
    }

    @Override
    public boolean method_4712() {
        return true;
    }

    @Override
    public boolean method_24304() {
        return true;
    }

    @Override
    public boolean method_4713() {
        return false;
    }

    @Override
    public class_1058 method_4711() {
        return particleSprite;
    }

    @Override
    public class_809 method_4709() {
        return ModelHelper.MODEL_TRANSFORM_BLOCK;
    }

    @Override
    public class_806 method_4710() {
        return class_806.field_4292;
    }

    //class_1100

    @Override
    public Collection<class_2960> method_4755() {
        return List.of();
    }

    @Override
    public void method_45785(Function<class_2960, class_1100> modelGetter) {
        // Templates are taken from the fixed minecraft ids and are shared shapes, textured only
        // when baked.
        this.wallPostUnbakedCache = modelGetter.apply(new class_2960("minecraft", "block/template_wall_post"));
        this.wallSideCache = modelGetter.apply(new class_2960("minecraft", "block/template_wall_side"));
        this.wallSideTallCache = modelGetter.apply(new class_2960("minecraft", "block/template_wall_side_tall"));
    }

    //get texture from model
    public Map<class_2350, class_1058> getTextureMapFromBlock(class_2248 parent, class_1087 blockModel) {
        Map<class_2350, class_1058> textures = new HashMap<>();
        // Fallback texture for directions that have no matching quad.
        class_1058 defaultTexture = blockModel.method_4711();

        for (class_2350 direction : class_2350.values()) {
            List<class_777> quads = blockModel.method_4707(parent.method_9564(), direction, class_5819.method_43047());
            for (class_777 quad : quads) {
                if (quad.method_3358() == direction) {
                    textures.put(direction, quad.method_35788());
                    break;
                }
            }
            if (!textures.containsKey(direction))
                textures.put(direction, defaultTexture);
        }

        return textures;
    }

    @Override
    public @Nullable class_1087 method_4753(class_7775 modelBaker, Function<class_4730, class_1058> spriteGetter, class_3665 modelState, class_2960 resourceLocation) {
        // Bakes the parent block's model for its method_9564() state, chiefly to take its particle
        // sprite.
        class_1100 model = modelBaker.method_45872(class_773.method_3340(parent.method_9564()));
        class_1087 bakedModel = model.method_4753(modelBaker, spriteGetter, modelState, resourceLocation);

        Map<class_2350, class_1058> textureAtlasSpriteMap = getTextureMapFromBlock(this.parent, bakedModel);
        this.particleSprite = bakedModel.method_4711();

        if (this.up) {
            // The sprite getter ignores the requested material, so every face of every part uses
            // the parent's particle sprite.
            parts.add(wallPostUnbakedCache.method_4753(modelBaker, material -> this.particleSprite, modelState, resourceLocation));
        }

        class_4778[] wallSides = {north, east, south, west};
        // Matched by index to wallSides. For example, east at index 1 is baked with a rotation of
        // 270, and west at index 3 with 90.
        float[] rotations = {0, 270, 180, 90};

        for (int i = 0; i < 4; i++) {
            if (wallSides[i] == class_4778.field_22178) continue;

            // A SlabifyModelState built from the incoming state's method_3509() and method_3512()
            // plus this rotation turns the one template into each side.
            parts.add((wallSides[i] == class_4778.field_22179 ? wallSideCache : wallSideTallCache).method_4753(modelBaker, material -> this.particleSprite,
                    new SlabifyModelState(modelState.method_3509(), rotations[i], modelState.method_3512()), resourceLocation));
        }

        // Returns itself so that this object, with its filled parts list, acts as the baked model.
        return this;
    }
}
