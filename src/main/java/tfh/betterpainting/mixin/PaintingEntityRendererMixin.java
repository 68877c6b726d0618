/*
 * Applies a painting's stored rotation and mirror flags to the matrix stack around the renderer's
 * method_4075. The head hook calls method_22903 and transforms the stack only when some transform
 * is set. The tail hook calls method_22909 under the same test, so the two calls stay paired.
 */
package tfh.betterpainting.mixin;

import net.minecraft.class_1534;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_928;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tfh.betterpainting.entity.PaintingData;

@Mixin(class_928.class)
public abstract class PaintingEntityRendererMixin {

    @Inject(method = "method_4075", at = @At("HEAD"))
    private void onRenderPainting(class_1534 painting, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        PaintingData data = ((PaintingData.IPaintingEntityData) painting).getPaintingData();
        if (data == null) return;

        float rotation = data.getRotation();
        boolean mirrorX = data.isMirrorX();
        boolean mirrorY = data.isMirrorY();

        // Nothing is touched in the identity case (rotation 0, no mirror), and this test must
        // match the tail hook's condition exactly.
        if (rotation != 0 || mirrorX || mirrorY) {
            matrices.method_22903();
            // The 0.5 shift here and the -0.5 shift at the end make the rotation and scale act
            // about the shifted point rather than the origin.
            matrices.method_46416(0.5f, 0.5f, 0.5f);

            if (rotation != 0) {
                // Rotation is stored in degrees and turned about Z, so 90 becomes about 1.5708
                // radians.
                matrices.method_22907(new Quaternionf().rotateZ((float) Math.toRadians(rotation)));
            }

            // Un miroir est une mise à l'échelle négative
            float sx = mirrorX ? -1f : 1f;
            float sy = mirrorY ? -1f : 1f;
            if (mirrorX || mirrorY) {
                matrices.method_22905(sx, sy, 1f);
            }

            matrices.method_46416(-0.5f, -0.5f, -0.5f);
        }
    }

    @Inject(method = "method_4075", at = @At("TAIL"))
    private void onRenderPaintingEnd(class_1534 painting, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        PaintingData data = ((PaintingData.IPaintingEntityData) painting).getPaintingData();
        if (data == null) return;

        if (data.getRotation() != 0 || data.isMirrorX() || data.isMirrorY()) {
            matrices.method_22909();
        }
    }
}
