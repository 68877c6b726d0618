/* Stand-in for Minecraft's Direction: the six block faces. */
package net.minecraft;

import io.netty.buffer.ByteBuf;

public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    public static final class_9139<ByteBuf, class_2350> field_48450 = class_9139.of(
            (buf, direction) -> buf.writeByte(direction.ordinal()), buf -> values()[buf.readByte()]);

    public final String name;
    final int x;
    final int y;
    final int z;

    class_2350(String name, int x, int y, int z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2350 byName(String name) {
        for (class_2350 direction : values()) {
            if (direction.name.equals(name)) {
                return direction;
            }
        }
        // Throws for an unknown name, while the game's byName returns null.
        throw new IllegalArgumentException("No direction " + name);
    }
}
