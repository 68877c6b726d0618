/* Stand-in for DataFixerUpper's RecordCodecBuilder: a record's codec from its fields, encoded as a map. */
package com.mojang.serialization.codecs;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only one field can be grouped here, while DataFixerUpper's group takes up to sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public Codec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            MapCodec<F1> field = f1.field();
            return Codec.of(value -> Map.of(field.name(), field.codec().encode(f1.getter().apply(value))),
                    data -> constructor.apply(field.codec().decode(((Map<?, ?>) data).get(field.name()))));
        }
    }
}
