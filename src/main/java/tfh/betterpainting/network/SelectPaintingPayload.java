/*
 * Describes a chosen painting in one message: its variant id, block position, facing, rotation and
 * the two mirror flags, sent on the select_painting channel.
 */
package tfh.betterpainting.network;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import tfh.betterpainting.Betterpainting;

/**
 * Paquet décrivant une peinture sélectionnée, sa position et sa transformation
 */
public record SelectPaintingPayload(
        class_2960 variantId,
        class_2338 pos,
        class_2350 facing,
        int rotation,
        boolean mirrorX,
        boolean mirrorY
) implements class_8710 {

    public static final class_8710.class_9154<SelectPaintingPayload> ID =
            new class_8710.class_9154<>(Betterpainting.id("select_painting"));

    /**
     * The six fields are coded in component order. Rotation goes through as a plain int with none
     * of the 0..359 wrapping done by PaintingData.setRotation, so values such as -90 or 450 arrive
     * exactly as sent.
     */
    public static final class_9139<class_2540, SelectPaintingPayload> CODEC =
            class_9139.method_58025(
                    class_2960.field_48267,
                    SelectPaintingPayload::variantId,
                    class_2338.field_48404,
                    SelectPaintingPayload::pos,
                    class_2350.field_48450,
                    SelectPaintingPayload::facing,
                    class_9135.field_49675,
                    SelectPaintingPayload::rotation,
                    class_9135.field_48547,
                    SelectPaintingPayload::mirrorX,
                    class_9135.field_48547,
                    SelectPaintingPayload::mirrorY,
                    SelectPaintingPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
