/* Stand-in for Minecraft's PacketCodecs: the plain value codecs the payloads are built from. */
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class class_9135 {
    public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, Integer> field_49675 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // A plain int length with no cap, while the game writes a capped VarInt.
        buf.writeInt(bytes.length).writeBytes(bytes);
    }, buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
}
