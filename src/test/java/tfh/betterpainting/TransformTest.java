/*
 * Tests the rotation and mirror flags kept in PaintingData, both in how class_928 draws a
 * transformed painting and in how TransformPaintingPayload changes them. render draws one painting
 * into a fresh matrix stack and vertex buffer and returns the vertices in emitted order, so
 * indexes 0 and 2 are fixed corners. The payload test rotates, toggles each mirror and sets all at
 * once. It then checks that a wrong UUID or the painting hung from 0 64 -10 stay unchanged, and
 * that an unknown type number is refused.
 */
package tfh.betterpainting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1534;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_928;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import tfh.betterpainting.entity.PaintingData;
import tfh.betterpainting.network.TransformPaintingPayload;

class TransformTest extends GameTest {

    private static List<Vector3f> render(class_1534 painting) {
        class_4587 matrices = new class_4587();
        class_4597 vertexConsumers = new class_4597();
        new class_928().method_4075(painting, 0, 1, matrices, vertexConsumers, 0xF000F0);
        assertTrue(matrices.method_22911());
        return vertexConsumers.vertices;
    }

    @Test
    void aRotatedMirroredPaintingIsDrawnTurnedAndFlipped() throws IOException {
        class_1534 painting = placePainting();
        // Untransformed, the first corner sits at -0.5 -0.5 0.
        assertEquals(new Vector3f(-0.5f, -0.5f, 0), render(painting).get(0));

        // Turned 90° about Z and flipped on X, about the point 0.5 0.5 0.5
        data(painting).setRotation(90);
        data(painting).setMirrorX(true);
        List<Vector3f> corners = render(painting);
        // Relative to the pivot 0.5 0.5, corner 0 moves from -1 -1 to 1 1, its reflection through
        // that point. Float sine and cosine are why the 1e-5 tolerance is needed.
        assertTrue(corners.get(0).equals(new Vector3f(1.5f, 1.5f, 0f), 1e-5f));
        assertTrue(corners.get(2).equals(new Vector3f(0.5f, 0.5f, 0f), 1e-5f));
    }

    private static void transform(class_1534 painting, TransformPaintingPayload.TransformType type, int rotation, boolean mirrorX, boolean mirrorY) {
        // The type travels as its ordinal, a plain int. That is why the constructor can be handed
        // a number such as 4 and must refuse it itself, as the last assertion checks.
        ClientPlayNetworking.send(new TransformPaintingPayload(painting.method_5667(), painting.method_24515(), type.ordinal(), rotation, mirrorX, mirrorY));
    }

    @Test
    void theTransformPayloadRotatesMirrorsAndSetsAll() throws IOException {
        class_1534 painting = placePainting();
        PaintingData data = data(painting);
        data.setRotation(270);
        // ROTATE adds 90 and wraps, so 270 + 90 = 360 becomes 0.
        transform(painting, TransformPaintingPayload.TransformType.ROTATE, 0, false, false);
        assertEquals(0, data.getRotation());
        transform(painting, TransformPaintingPayload.TransformType.MIRROR_X, 0, false, false);
        transform(painting, TransformPaintingPayload.TransformType.MIRROR_Y, 0, false, false);
        assertTrue(data.isMirrorX() && data.isMirrorY());
        transform(painting, TransformPaintingPayload.TransformType.SET_ALL, -90, false, true);
        // SET_ALL normalises -90 to 270 and replaces both mirrors, so mirrorX turns back to false.
        assertEquals(270, data.getRotation());
        assertFalse(data.isMirrorX());

        // A random UUID matches no painting, so rotation stays 270.
        ClientPlayNetworking.send(new TransformPaintingPayload(UUID.randomUUID(), painting.method_24515(), 0, 0, false, false));
        assertEquals(270, data.getRotation());
        act("hold painting", "use 0 64 -10 south");
        class_1534 outOfReach = (class_1534) newest();
        transform(outOfReach, TransformPaintingPayload.TransformType.ROTATE, 0, false, false);
        assertEquals(0, data(outOfReach).getRotation());
        assertThrows(IllegalArgumentException.class, () -> new TransformPaintingPayload(painting.method_5667(), painting.method_24515(), 4, 0, false, false));
    }
}
