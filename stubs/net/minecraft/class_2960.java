/* Stand-in for Minecraft's Identifier: a namespace and a path. */
package net.minecraft;

import java.util.function.UnaryOperator;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

public record class_2960(String namespace, String path) {
    public static final Codec<class_2960> field_25139 = Codec.of(class_2960::toString, data -> method_60654((String) data));
    public static final class_9139<ByteBuf, class_2960> field_48267 = class_9135.field_48554.method_56432(class_2960::method_60654, class_2960::toString);

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Parses "namespace:path"; a bare path is in "minecraft". */
    public static class_2960 method_60654(String id) {
        // Any characters pass here, while the game rejects an invalid namespace or path.
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String method_12832() {
        return path;
    }

    public class_2960 method_45134(UnaryOperator<String> pathFunction) {
        return new class_2960(namespace, pathFunction.apply(path));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
