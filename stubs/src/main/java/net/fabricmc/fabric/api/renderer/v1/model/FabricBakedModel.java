// Stand-in for Fabric API's baked model interface (renderer v1): by default a model emits its
// own quads, as the game's models do.
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

public interface FabricBakedModel {
    default boolean isVanillaAdapter() {
        return true;
    }

    default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        emitVanillaQuads(state, randomSupplier, context);
    }

    default void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        emitVanillaQuads(null, randomSupplier, context);
    }

    private void emitVanillaQuads(class_2680 state, Supplier<class_5819> randomSupplier, RenderContext context) {
        for (class_2350 face : class_2350.values()) {
            for (class_777 quad : ((class_1087) this).method_4707(state, face, randomSupplier.get())) {
                context.getEmitter().fromVanilla(quad).emit();
            }
        }
    }
}
