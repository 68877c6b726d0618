/*
 * Carries a lock or unlock request for one painting, identified by UUID and block position,
 * together with a variant id, on the lock_painting channel.
 */
package tfh.betterpainting.network;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import tfh.betterpainting.Betterpainting;

/**
 * Paquet pour verrouiller/déverrouiller une peinture
 */
public record LockPaintingPayload(
        UUID paintingUuid,
        class_2338 pos,
        boolean lock,
        class_2960 variantId
) implements class_8710 {

    /**
     * Channel id built with Betterpainting.id; method_56479 returns it.
     */
    public static final class_8710.class_9154<LockPaintingPayload> ID =
            new class_8710.class_9154<>(Betterpainting.id("lock_painting"));

    /**
     * The UUID travels as its string form, so a malformed string makes UUID.fromString throw while
     * decoding. Fields are coded in the listed order, which must match the record's components for
     * the constructor reference.
     */
    public static final class_9139<class_2540, LockPaintingPayload> CODEC =
            class_9139.method_56905(
                    class_9135.field_48554.method_56432(UUID::fromString, UUID::toString),
                    LockPaintingPayload::paintingUuid,
                    class_2338.field_48404,
                    LockPaintingPayload::pos,
                    class_9135.field_48547,
                    LockPaintingPayload::lock,
                    class_2960.field_48267,
                    LockPaintingPayload::variantId,
                    LockPaintingPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
