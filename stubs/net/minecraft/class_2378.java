/* Stand-in for Minecraft's Registry: values under ids, in the order they were registered. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> {
    final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // A repeated id overwrites the entry here, while the game throws.
        registry.entries.put(id, new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value));
        return value;
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = entries.get(id);
        // Unknown ids give null, even for items, whose registry in the game gives air.
        return entry == null ? null : entry.comp_349();
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(entries.get(key.method_29177()));
    }

    public Stream<class_6880.class_6883<T>> method_40270() {
        return entries.values().stream();
    }

    public class_2960 getId(T value) {
        return method_40270().filter(entry -> entry.comp_349() == value).findFirst().map(entry -> entry.key().method_29177()).orElse(null);
    }
}
