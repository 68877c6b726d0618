/*
 * Keeps one painting's extra state: a locked flag, an optional locked variant id, a rotation in
 * degrees and two mirror flags. writeNbt and readNbt move this state to and from an NBT compound
 * under the KEY_ constants. The static helpers fetch or attach an instance on a class_1534 through
 * the nested IPaintingEntityData interface.
 */
package tfh.betterpainting.entity;

import net.minecraft.class_1534;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class PaintingData {
    
    // État verrouillé
    private boolean locked = false;
    /**
     * Null means no variant was recorded. It is kept apart from locked, so a painting can be
     * locked with no variant.
     */
    @Nullable
    private class_2960 lockedVariantId = null;
    
    // État de transformation
    private int rotation = 0;
    private boolean mirrorX = false;
    private boolean mirrorY = false;
    
    // Clés NBT
    public static final String KEY_LOCKED = "BetterPaintingLocked";
    public static final String KEY_LOCKED_VARIANT = "BetterPaintingLockedVariant";
    public static final String KEY_ROTATION = "BetterPaintingRotation";
    public static final String KEY_MIRROR_X = "BetterPaintingMirrorX";
    public static final String KEY_MIRROR_Y = "BetterPaintingMirrorY";
    
    public PaintingData() {
        // Constructeur par défaut
    }
    
    // Écrire dans NBT
    public void writeNbt(class_2487 nbt) {
        nbt.method_10556(KEY_LOCKED, locked);
        // The variant key is written only when an id exists, and readNbt tests for that key to
        // choose between parsing it and null.
        if (lockedVariantId != null) {
            nbt.method_10582(KEY_LOCKED_VARIANT, lockedVariantId.toString());
        }
        nbt.method_10569(KEY_ROTATION, rotation);
        nbt.method_10556(KEY_MIRROR_X, mirrorX);
        nbt.method_10556(KEY_MIRROR_Y, mirrorY);
    }
    
    // Lire depuis NBT
    public void readNbt(class_2487 nbt) {
        locked = nbt.method_10577(KEY_LOCKED);
        if (nbt.method_10545(KEY_LOCKED_VARIANT)) {
            lockedVariantId = class_2960.method_60654(nbt.method_10558(KEY_LOCKED_VARIANT));
        } else {
            // Clearing here matters when one instance is read into again, since an old variant
            // would otherwise survive a compound that lacks the key.
            lockedVariantId = null;
        }
        rotation = nbt.method_10550(KEY_ROTATION);
        mirrorX = nbt.method_10577(KEY_MIRROR_X);
        mirrorY = nbt.method_10577(KEY_MIRROR_Y);
    }
    
    // Getters/Setters
    public boolean isLocked() {
        return locked;
    }
    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
    
    @Nullable
    public class_2960 getLockedVariantId() {
        return lockedVariantId;
    }
    
    public void setLockedVariantId(@Nullable class_2960 lockedVariantId) {
        this.lockedVariantId = lockedVariantId;
    }
    
    public int getRotation() {
        return rotation;
    }
    
    /**
     * Wraps any int into 0..359, because Java's % keeps the sign: -90 stays -90 and then becomes
     * 270, while 450 gives 90.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation % 360;
        if (this.rotation < 0) {
            this.rotation += 360;
        }
    }
    
    public void rotateClockwise() {
        // Steps by 90 and wraps, so 270 becomes 0; a value that is not a multiple of 90 stays
        // offset, so 45 becomes 135.
        this.rotation = (this.rotation + 90) % 360;
    }
    
    public boolean isMirrorX() {
        return mirrorX;
    }
    
    public void setMirrorX(boolean mirrorX) {
        this.mirrorX = mirrorX;
    }
    
    public void toggleMirrorX() {
        this.mirrorX = !this.mirrorX;
    }
    
    public boolean isMirrorY() {
        return mirrorY;
    }
    
    public void setMirrorY(boolean mirrorY) {
        this.mirrorY = mirrorY;
    }
    
    public void toggleMirrorY() {
        this.mirrorY = !this.mirrorY;
    }
    
    /**
     * Récupère les PaintingData depuis une peinture
     */
    public static PaintingData fromEntity(class_1534 painting) {
        // Without the interface, a fresh unattached instance is returned, so edits made to it are
        // not kept on the entity.
        if (painting instanceof IPaintingEntityData) {
            return ((IPaintingEntityData) painting).getPaintingData();
        }
        return new PaintingData();
    }
    
    /**
     * Sauvegarde les PaintingData dans une peinture
     */
    public static void saveToEntity(class_1534 painting, PaintingData data) {
        // Does nothing when the entity lacks the interface.
        if (painting instanceof IPaintingEntityData) {
            ((IPaintingEntityData) painting).setPaintingData(data);
        }
    }

    /**
     * Interface implémentée par les peintures pour porter leurs PaintingData
     */
    public interface IPaintingEntityData {
        /**
         * This nested interface is the one PaintingEntityMixin implements; the top-level
         * IPaintingEntityData is a separate type.
         */
        PaintingData getPaintingData();
        void setPaintingData(PaintingData data);
    }
}
