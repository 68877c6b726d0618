/*
 * Holds the class_2960 variant id of a locked painting and serializes it under the key "variant"
 * with a record codec.
 */
package tfh.betterpainting.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;

public record LockedPaintingComponent(class_2960 variantId) {

    public static final Codec<LockedPaintingComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.fieldOf("variant").forGetter(LockedPaintingComponent::variantId)
    ).apply(instance, LockedPaintingComponent::new));

    /**
     * Rejects a null id, so both direct construction and codec decoding always yield a non-null
     * variantId.
     */
    public LockedPaintingComponent {
        if (variantId == null) {
            throw new IllegalArgumentException("variantId cannot be null");
        }
    }
}
