/*
 * Grafts a PaintingData instance onto every class_1534 and exposes it through
 * PaintingData.IPaintingEntityData. Head hooks on method_5652 and method_5749 write that state to
 * the entity's own NBT compound and read it back, so it persists with the painting. A head hook on
 * method_6889 lets unlocked paintings proceed normally, while for locked ones it cancels the call
 * and spawns its own drop.
 */
package tfh.betterpainting.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1534;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tfh.betterpainting.Betterpainting;
import tfh.betterpainting.component.LockedPaintingComponent;
import tfh.betterpainting.entity.PaintingData;

@Mixin(class_1534.class)
public abstract class PaintingEntityMixin implements PaintingData.IPaintingEntityData {

    @Unique
    private PaintingData betterpainting$data = new PaintingData();

    @Override
    public PaintingData getPaintingData() {
        return betterpainting$data;
    }

    /**
     * Null is ignored, which keeps the field non-null after construction and lets callers of
     * getPaintingData skip null checks.
     */
    @Override
    public void setPaintingData(PaintingData data) {
        if (data != null) {
            this.betterpainting$data = data;
        }
    }

    @Inject(method = "method_5652", at = @At("HEAD"))
    private void onWriteCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
        if (this.betterpainting$data != null) {
            this.betterpainting$data.writeNbt(nbt);
        }
    }

    @Inject(method = "method_5749", at = @At("HEAD"))
    private void onReadCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
        // Recreates the instance if it is null before reading, so readNbt always has a target.
        if (this.betterpainting$data == null) {
            this.betterpainting$data = new PaintingData();
        }
        this.betterpainting$data.readNbt(nbt);
    }

    @Inject(method = "method_6889", at = @At("HEAD"), cancellable = true)
    private void onBreakInject(class_1297 entity, CallbackInfo ci) {
        class_1534 painting = (class_1534) (Object) this;
        PaintingData data = PaintingData.fromEntity(painting);
        if (data != null && data.isLocked()) {
            // Cancelling at head skips all of method_6889's own body, including whatever it would
            // normally drop.
            ci.cancel(); // Annule la destruction

            // Si la variante verrouillée est connue, on fait drop l'item verrouillé
            class_1937 world = painting.method_37908();
            class_2960 variantId = data.getLockedVariantId();
            // With no recorded variant nothing is dropped at all. Otherwise one
            // class_1802.field_8892 stack is spawned at the painting's coordinates, tagged with a
            // LockedPaintingComponent holding that variant.
            if (variantId != null) {
                class_1799 stack = new class_1799(class_1802.field_8892);
                stack.method_57379(Betterpainting.LOCKED_PAINTING_COMPONENT, new LockedPaintingComponent(variantId));

                class_1542 itemEntity = new class_1542(world, painting.method_23317(), painting.method_23318(), painting.method_23321(), stack);
                itemEntity.method_6988();
                world.method_8649(itemEntity);
            }

            // On détruit l'entité sans faire dropper l'item standard
            painting.method_31472();
        }
    }
}
