/* Stand-in for Minecraft's ItemStack: an item, a count and data components, saved through the components' codecs. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** An emptied stack is air. */
    public class_1792 method_7909() {
        return count > 0 ? item : class_1802.field_8162;
    }

    public int getCount() {
        return count;
    }

    public boolean method_57826(class_9331<?> type) {
        // Only components set on this stack count, while in the game the item's default components
        // are present too.
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<? super T> type, T value) {
        components.put(type, value);
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", item.toString());
        nbt.method_10569("count", count);
        class_2487 saved = new class_2487();
        components.forEach((type, value) -> saved.put(class_7923.field_49658.getId(type).toString(), ((class_9331) type).codec.encode(value)));
        nbt.put("components", saved);
        return nbt;
    }

    public static class_1799 fromNbt(class_2487 nbt) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("id"))), nbt.method_10550("count"));
        ((Map<?, ?>) nbt.get("components")).forEach((id, data) -> {
            class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_60654((String) id));
            stack.components.put(type, type.codec.decode(data));
        });
        return stack;
    }

    @Override
    public String toString() {
        return toNbt().toString();
    }
}
