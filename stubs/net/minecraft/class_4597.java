/* Stand-in for Minecraft's VertexConsumerProvider: it keeps the vertices drawn into it, transformed by the given matrix. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4597 {
    public final List<Vector3f> vertices = new ArrayList<>();

    public void vertex(Matrix4f matrix, float x, float y, float z) {
        vertices.add(matrix.transformPosition(new Vector3f(x, y, z)));
    }
}
