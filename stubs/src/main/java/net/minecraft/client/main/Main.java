// Stand-in for the game's client (Minecraft 1.20.1 with Fabric Loader), not the game: starts the
// mod from its fabric.mod.json, then loads, bakes and draws models by id and prints their quads.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelResolver;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.ModelHelper;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_5819;
import net.minecraft.class_7775;
import net.minecraft.class_777;
import net.minecraft.class_7923;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class Main {
    private static final class_2960 MISSING_TEXTURE = new class_2960("missingno");
    /** The game's wall templates, as boxes in sixteenths: from x, y, z then to x, y, z. */
    private static final Map<class_2960, float[]> TEMPLATES = Map.of(
            new class_2960("block/template_wall_post"), new float[]{4, 0, 4, 12, 16, 12},
            new class_2960("block/template_wall_side"), new float[]{5, 0, 0, 11, 14, 8},
            new class_2960("block/template_wall_side_tall"), new float[]{5, 0, 0, 11, 16, 8});

    private final Event<ModelResolver> resolveModel = new Event<>(resolvers -> context -> {
        for (ModelResolver resolver : resolvers) {
            class_1100 model = resolver.resolveModel(context);
            if (model != null) return model;
        }
        return null;
    });
    private final Map<class_2960, class_1058> atlas = new HashMap<>();

    /** Starts the client entrypoints that fabric.mod.json names, then the model loading plugins they register. */
    public Main() throws Exception {
        ModelLoadingPlugin.REGISTERED.clear();
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        ModelLoadingPlugin.REGISTERED.forEach(plugin -> plugin.onInitializeModelLoader(() -> resolveModel));
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        for (String id : args) {
            System.out.print(game.draw(id));
        }
    }

    /** Loads, bakes and draws the model of one id, as one block and one item; returns what it prints. */
    public String draw(String name) {
        class_2960 id = new class_2960(name);
        class_1100 model = model(id);
        if (model == null) return "missing model: " + id + "\n";
        model.method_45785(this::model);
        class_1087 baked = model.method_4753(this::model, sprite -> atlas.computeIfAbsent(sprite.method_24147(), class_1058::new), new class_3665() {
        }, id);

        StringBuilder out = new StringBuilder(id + " particle " + baked.method_4711() + "\n");
        List<class_777> quads = new ArrayList<>();
        QuadEmitter emitter = new QuadEmitter(quads::add);
        RenderContext context = () -> emitter;
        baked.emitBlockQuads(null, null, class_2338.field_10980, class_5819::method_43047, context);
        print(out, "block", quads);
        quads.clear();
        baked.emitItemQuads(class_1799.field_8037, class_5819::method_43047, context);
        print(out, "item", quads);
        return out.toString();
    }

    /** The mod's resolvers first, then the game's own models: registered blocks' cubes and the wall templates. */
    private @Nullable class_1100 model(class_2960 id) {
        class_1100 model = resolveModel.invoker().resolveModel(() -> id);
        if (model != null) return model;
        if (id instanceof class_1091 && class_7923.field_41175.method_10250(id)) {
            String texture = id.method_12836() + ":block/" + id.method_12832();
            return new BoxModel(new float[]{0, 0, 0, 16, 16, 16}, face -> new class_2960(texture + "_" + face.method_15434()), new class_2960(texture));
        }
        float[] box = TEMPLATES.get(id);
        return box == null ? null : new BoxModel(box, face -> MISSING_TEXTURE, MISSING_TEXTURE);
    }

    private static void print(StringBuilder out, String kind, List<class_777> quads) {
        for (class_777 quad : quads) {
            out.append(kind).append(' ').append(quad.method_3358().method_15434())
                    .append(range(" x ", quad.positions, 0, 3)).append(range(" y ", quad.positions, 1, 3)).append(range(" z ", quad.positions, 2, 3))
                    .append(" sprite ").append(quad.method_35788())
                    .append(range(" u ", quad.uvs, 0, 2)).append(range(" v ", quad.uvs, 1, 2))
                    .append(" color ").append(Arrays.stream(quad.colors).distinct().mapToObj(Integer::toHexString).collect(Collectors.joining(",")))
                    .append('\n');
        }
    }

    private static String range(String label, float[] values, int first, int stride) {
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        for (int i = first; i < values.length; i += stride) {
            min = Math.min(min, values[i]);
            max = Math.max(max, values[i]);
        }
        return label + number(min) + ".." + number(max);
    }

    private static String number(float value) {
        return new BigDecimal(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The game's JSON block models, plain: one box, a texture per face and a particle texture; baked
     * with the sprites given and turned about the block centre by the settings. */
    private static final class BoxModel implements class_1100, class_1087 {
        private static final class_2960 BLOCK_ATLAS = new class_2960("textures/atlas/blocks.png");

        private final float[] from;
        private final float[] to;
        private final Function<class_2350, class_2960> textures;
        private final class_2960 particle;
        private final Map<class_2350, List<class_777>> quads = new EnumMap<>(class_2350.class);
        private class_1058 particleSprite;

        /** box: from x, y, z then to x, y, z, in sixteenths of a block. */
        BoxModel(float[] box, Function<class_2350, class_2960> textures, class_2960 particle) {
            this.from = new float[]{box[0] / 16, box[1] / 16, box[2] / 16};
            this.to = new float[]{box[3] / 16, box[4] / 16, box[5] / 16};
            this.textures = textures;
            this.particle = particle;
        }

        @Override
        public Collection<class_2960> method_4755() {
            return List.of();
        }

        @Override
        public void method_45785(Function<class_2960, class_1100> models) {
        }

        @Override
        public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> sprites, class_3665 settings, class_2960 id) {
            Matrix4f turn = new Matrix4f().translate(0.5f, 0.5f, 0.5f).mul(settings.method_3509().method_22936()).translate(-0.5f, -0.5f, -0.5f);
            QuadEmitter emitter = new QuadEmitter(quad -> {
                float[] positions = quad.positions.clone();
                for (int i = 0; i < positions.length; i += 3) {
                    Vector3f turned = turn.transformPosition(new Vector3f(positions[i], positions[i + 1], positions[i + 2]));
                    positions[i] = turned.x;
                    positions[i + 1] = turned.y;
                    positions[i + 2] = turned.z;
                }
                Vector3f normal = turn.transformDirection(quad.method_3358().method_23955());
                class_2350 face = Arrays.stream(class_2350.values()).max(Comparator.comparingDouble(d -> d.method_23955().dot(normal))).orElseThrow();
                quads.computeIfAbsent(face, f -> new ArrayList<>()).add(new class_777(positions, quad.uvs, quad.colors, face, quad.method_35788()));
            });
            for (class_2350 face : class_2350.values()) {
                float[] a = QuadEmitter.project(face, from, 0);
                float[] b = QuadEmitter.project(face, to, 0);
                emitter.square(face, Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]), Math.min(a[2], b[2]))
                        .spriteBake(sprites.apply(new class_4730(BLOCK_ATLAS, textures.apply(face))), QuadEmitter.BAKE_LOCK_UV)
                        .color(-1, -1, -1, -1)
                        .emit();
            }
            particleSprite = sprites.apply(new class_4730(BLOCK_ATLAS, particle));
            return this;
        }

        @Override
        public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) {
            return quads.getOrDefault(face, List.of());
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
    }
}
