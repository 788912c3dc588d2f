package com.norratec.slabify.client;

import static org.junit.jupiter.api.Assertions.*;

import com.norratec.slabify.client.model.SlabifyModelState;
import com.norratec.slabify.client.model.slab.UnbakedSlabModel;
import com.norratec.slabify.client.model.slice.UnbakedSliceModel;
import com.norratec.slabify.client.model.wall.UnbakedWallModel;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SlabifyClientTest {
    private final Main game;

    SlabifyClientTest() throws Exception {
        game = new Main();
    }

    @Test
    void slab() {
        List<String> lines = game.draw("slabify:slab/bottom/minecraft/stone").lines().toList();
        assertEquals("slabify:slab/bottom/minecraft/stone particle minecraft:block/stone", lines.get(0));
        assertEquals(13, lines.size());
        for (String line : lines.subList(1, 13)) {
            assertTrue(line.contains(" sprite minecraft:block/stone_" + line.split(" ")[1] + " ") && line.endsWith(" color ffffffff"), line);
        }
        assertTrue(lines.contains("block up x 0..1 y 0.5..0.5 z 0..1 sprite minecraft:block/stone_up u 0..1 v 0..1 color ffffffff"));
        assertTrue(lines.contains("block north x 0..1 y 0..0.5 z 0..0 sprite minecraft:block/stone_north u 0..1 v 0.5..1 color ffffffff"));
        assertTrue(lines.contains("block east x 1..1 y 0..0.5 z 0..1 sprite minecraft:block/stone_east u 0..1 v 0.5..1 color ffffffff"));
        assertEquals(lines.subList(1, 7), lines.subList(7, 13).stream().map(line -> line.replaceFirst("item", "block")).toList());
        assertTrue(game.draw("slabify:slab/top/minecraft/stone").contains("\nblock down x 0..1 y 0.5..0.5 z 0..1 "));
    }

    @Test
    void slice() {
        String slice = game.draw("slabify:slice/4/minecraft/oak_planks");
        assertTrue(slice.contains("\nblock up x 0..1 y 0.25..0.25 z 0..1 sprite minecraft:block/oak_planks_up "));
        assertTrue(slice.contains("\nblock north x 0..1 y 0..0.25 z 0..0 sprite minecraft:block/oak_planks_north u 0..1 v 0.75..1 "));
    }

    @Test
    void wall() {
        String wall = game.draw("slabify:wall/true/low/tall/none/none/minecraft/cobblestone");
        assertEquals(1 + 2 * 18, wall.lines().count());
        assertTrue(wall.contains("\nblock up x 0.25..0.75 y 1..1 z 0.25..0.75 sprite minecraft:block/cobblestone "));
        assertTrue(wall.contains("\nblock north x 0.3125..0.6875 y 0..0.875 z 0..0 "));
        assertTrue(wall.contains("\nblock east x 1..1 y 0..1 z 0.3125..0.6875 "));
    }

    @Test
    void idsThatDoNotParseGetNoModel() {
        for (String id : List.of("minecraft:slab/bottom/minecraft/stone", "slabify:slab/bottom/minecraft/no_such_block",
                "slabify:slab/sideways/minecraft/stone", "slabify:slice/x/minecraft/stone", "slabify:wall/yes/low/low/low/low/minecraft/stone")) {
            assertEquals("missing model: " + id + "\n", game.draw(id));
        }
    }

    @Test
    void faceWithoutQuadTakesParticleSprite() {
        class_1058 particle = new class_1058(new class_2960("particle"));
        class_1058 down = new class_1058(new class_2960("down"));
        class_777 downQuad = new class_777(new float[12], new float[8], new int[4], class_2350.field_11033, down);
        class_1087 parentModel = (class_1087) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{class_1087.class},
                (proxy, method, args) -> method.getName().equals("method_4711") ? particle : List.of(downQuad));
        class_2248 parent = new class_2248();
        class_4778 none = class_4778.field_22178;
        List<BiFunction<class_2248, class_1087, Map<class_2350, class_1058>>> textureMaps = List.of(
                new UnbakedSlabModel(class_2771.field_12681, parent)::getTextureMapFromBlock,
                new UnbakedSliceModel(8, parent)::getTextureMapFromBlock,
                new UnbakedWallModel(true, none, none, none, none, parent)::getTextureMapFromBlock);
        for (BiFunction<class_2248, class_1087, Map<class_2350, class_1058>> textureMap : textureMaps) {
            Map<class_2350, class_1058> textures = textureMap.apply(parent, parentModel);
            assertSame(down, textures.get(class_2350.field_11033));
            assertSame(particle, textures.get(class_2350.field_11036));
            assertEquals(6, textures.size());
        }
    }

    @Test
    void modelStateTurnsAfterGivenRotationAndCarriesUvLock() {
        SlabifyModelState east = new SlabifyModelState(class_4590.method_22931(), 270, true);
        SlabifyModelState west = new SlabifyModelState(class_4590.method_22931(), 90, false);
        assertTrue(turnNorth(east).equals(new Vector3f(1, 0, 0), 1e-6f));
        assertTrue(turnNorth(west).equals(new Vector3f(-1, 0, 0), 1e-6f));
        assertTrue(turnNorth(new SlabifyModelState(west.method_3509(), 90, false)).equals(new Vector3f(0, 0, 1), 1e-6f));
        assertTrue(east.method_3512());
        assertFalse(west.method_3512());
    }

    private static Vector3f turnNorth(SlabifyModelState state) {
        return state.method_3509().method_22936().transformDirection(new Vector3f(0, 0, -1));
    }
}
