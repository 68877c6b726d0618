/*
 * Requests a rotation or mirror change on one painting, naming it by UUID and position. It carries
 * a TransformType as its ordinal, plus a rotation and mirror flags. The range check in the
 * constructor is what lets getType index the enum directly.
 */
package tfh.betterpainting.network;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import tfh.betterpainting.Betterpainting;

/**
 * Paquet pour transformer une peinture (rotation, miroir)
 */
public record TransformPaintingPayload(
        UUID paintingUuid,
        class_2338 pos,
        int typeOrdinal,
        int rotation,
        boolean mirrorX,
        boolean mirrorY
) implements class_8710 {

    public TransformPaintingPayload {
        // Valid ordinals run from 0 to values().length - 1, which is 0..3 for the four constants.
        // Because the codec builds records through this constructor, a bad ordinal read off the
        // network throws during decoding.
        if (typeOrdinal < 0 || typeOrdinal >= TransformType.values().length) {
            throw new IllegalArgumentException("typeOrdinal out of range: " + typeOrdinal);
        }
    }

    public static final class_8710.class_9154<TransformPaintingPayload> ID =
            new class_8710.class_9154<>(Betterpainting.id("transform_painting"));

    public static final class_9139<class_2540, TransformPaintingPayload> CODEC =
            class_9139.method_58025(
                    class_9135.field_48554.method_56432(UUID::fromString, UUID::toString),
                    TransformPaintingPayload::paintingUuid,
                    class_2338.field_48404,
                    TransformPaintingPayload::pos,
                    class_9135.field_49675,
                    TransformPaintingPayload::typeOrdinal,
                    class_9135.field_49675,
                    TransformPaintingPayload::rotation,
                    class_9135.field_48547,
                    TransformPaintingPayload::mirrorX,
                    class_9135.field_48547,
                    TransformPaintingPayload::mirrorY,
                    TransformPaintingPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Constants travel as ordinals, so reordering them changes what existing senders mean, and
     * adding one widens the accepted range.
     */
    public enum TransformType {
        ROTATE,
        MIRROR_X,
        MIRROR_Y,
        SET_ALL
    }

    /**
     * Cannot index out of bounds, because the constructor already rejected any ordinal outside the
     * enum.
     */
    public TransformType getType() {
        return TransformType.values()[typeOrdinal];
    }
}
