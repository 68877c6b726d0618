/* Stand-in for Minecraft's painting renderer: draws the painting's quad, centred on its origin, through the matrix stack. */
package net.minecraft;

import org.joml.Matrix4f;

public class class_928 {
    public void method_4075(class_1534 painting, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        class_1535 variant = painting.method_43404().comp_349();
        float halfWidth = variant.comp_2670() / 2f;
        float halfHeight = variant.comp_2671() / 2f;
        Matrix4f matrix = matrices.peek();
        vertexConsumers.vertex(matrix, -halfWidth, -halfHeight, 0);
        vertexConsumers.vertex(matrix, halfWidth, -halfHeight, 0);
        vertexConsumers.vertex(matrix, halfWidth, halfHeight, 0);
        vertexConsumers.vertex(matrix, -halfWidth, halfHeight, 0);
        matrices.method_22909();
    }
}
