/* Stand-in for Minecraft's Text: a translation key with its arguments, or a literal string. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    /** The loaded language: translation keys to their format strings. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public String getString() {
        return args == null ? key : String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
