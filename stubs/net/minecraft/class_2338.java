/* Stand-in for Minecraft's BlockPos. */
package net.minecraft;

import io.netty.buffer.ByteBuf;

public record class_2338(int x, int y, int z) {
    /**
     * Three ints here, where the game's codec writes one packed long.
     */
    public static final class_9139<ByteBuf, class_2338> field_48404 = class_9139.of(
            (buf, pos) -> buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z),
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(x + direction.x, y + direction.y, z + direction.z);
    }
}
