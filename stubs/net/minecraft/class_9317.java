/* Stand-in for Minecraft's copy-components loot function: where it copies from and which components; it is its own builder. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9317 {
    public final class_9319 source;
    public final List<class_9331<?>> included = new ArrayList<>();

    private class_9317(class_9319 source) {
        this.source = source;
    }

    public static class_9317 method_57637(class_9319 source) {
        return new class_9317(source);
    }

    public class_9317 method_58730(class_9331<?> type) {
        included.add(type);
        return this;
    }

    public enum class_9319 {
        field_49436
    }
}
