/* Stand-in for DataFixerUpper's Codec: turns a value into plain data (strings, numbers, maps) and back. */
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    /**
     * Returns the bare value, where DataFixerUpper returns a DataResult.
     */
    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
