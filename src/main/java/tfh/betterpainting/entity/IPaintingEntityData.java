package tfh.betterpainting.entity;

/**
 * Interface pour accéder aux PaintingData attachés à une peinture
 */
public interface IPaintingEntityData {
    /**
     * This is a separate type from the nested PaintingData.IPaintingEntityData, which is the one
     * the painting mixin implements.
     */
    PaintingData getPaintingData();
    void setPaintingData(PaintingData data);
}
