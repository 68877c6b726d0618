/* Stand-in for Minecraft's ComponentType, its own builder: the codec an item stack's data component is saved with. */
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
    public Codec<T> codec;

    public static <T> class_9331<T> method_57873() {
        return new class_9331<>();
    }

    public class_9331<T> method_57881(Codec<T> codec) {
        this.codec = codec;
        return this;
    }

    public class_9331<T> method_57880() {
        return this;
    }
}
