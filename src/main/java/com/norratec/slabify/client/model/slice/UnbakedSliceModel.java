/*
 * Builds a block model for a partial-height block whose height is counted in sixteenths. It uses
 * the parent block's textures for each direction and bakes the result into one mesh. During
 * method_4753 the parent model is baked, textures are read per direction, and generateMesh emits
 * one quad per direction. The emit methods replay that mesh, so baking has to happen before any
 * rendering.
 */
package com.norratec.slabify.client.model.slice;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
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
import net.minecraft.class_5819;
import net.minecraft.class_773;
import net.minecraft.class_777;
import net.minecraft.class_7775;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class UnbakedSliceModel implements class_1100, class_1087, FabricBakedModel {
    /**
     * Height in sixteenths of a block. It is not range-checked: 16 gives a full cube, and 0 gives
     * sides with no height.
     */
    private final int height;
    private final class_2248 parent;
    private Mesh mesh;
    private class_1058 particleSprite;

    public UnbakedSliceModel(int height, class_2248 parent) {
        this.parent = parent;
        this.height = height;
    }

    /**
     * False routes rendering through emitBlockQuads and emitItemQuads, so the empty list from
     * method_4707 is never used for drawing.
     */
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
        // Outputs the shared mesh as built, unaffected by position or randomness; mesh is null
        // before method_4753.
        mesh.outputTo(context.getEmitter());
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        mesh.outputTo(context.getEmitter());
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

    }

    //get texture from model
    public Map<class_2350, class_1058> getTextureMapFromBlock(class_2248 parent, class_1087 blockModel) {
        Map<class_2350, class_1058> textures = new HashMap<>();
        // Used for every direction where no matching quad is found.
        class_1058 defaultTexture = blockModel.method_4711();

        for (class_2350 direction : class_2350.values()) {
            // A fresh random source is used per direction; the first quad whose method_3358()
            // equals the direction supplies the texture.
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
        // Loads the parent block's model for its method_9564() state and bakes it with the same
        // arguments this model received.
        class_1100 model = modelBaker.method_45872(class_773.method_3340(parent.method_9564()));
        class_1087 bakedModel = model.method_4753(modelBaker, spriteGetter, modelState, resourceLocation);

        Map<class_2350, class_1058> textureAtlasSpriteMap = getTextureMapFromBlock(this.parent, bakedModel);
        // The particle texture is copied from the parent rather than chosen from the per-direction
        // map.
        this.particleSprite = bakedModel.method_4711();

        MeshBuilder meshBuilder = RendererAccess.INSTANCE.getRenderer().meshBuilder();
        QuadEmitter emitter = meshBuilder.getEmitter();

        generateMesh(emitter, textureAtlasSpriteMap);

        this.mesh = meshBuilder.build();

        return this;
    }

    private void generateMesh(QuadEmitter emitter, Map<class_2350, class_1058> textureAtlasSpriteMap) {
        for (class_2350 direction : class_2350.values()) {
            if (direction == class_2350.field_11033) {
                // The down face sits at the block's base for every height.
                emitter.square(direction, 0, 0, 1, 1, 0);
            } else if (direction == class_2350.field_11036) {
                // Depth is measured down from the top. Example: height 4 gives 1 - 4*0.0625 =
                // 0.75, placing the up face at 0.25.
                emitter.square(direction, 0, 0, 1, 1, 1.0f - (height * 0.0625f));
            } else {
                // Sides run from 0 to height/16. For height 4 the top edge is 0.25, matching the
                // up face's position.
                emitter.square(direction, 0, 0, 1, height * 0.0625f, 0);
            }

            // With UV lock, a short side shows the matching lower part of the parent texture instead
            // of a squashed whole texture.
            emitter.spriteBake(textureAtlasSpriteMap.get(direction), QuadEmitter.BAKE_LOCK_UV);
            // All bits set in each vertex colour means opaque white, so the texture appears
            // untinted.
            emitter.color(-1, -1, -1, -1);
            // Commits this quad and readies the emitter for the next direction.
            emitter.emit();
        }
    }

}
