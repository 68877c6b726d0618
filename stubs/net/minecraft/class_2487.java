/* Stand-in for Minecraft's NbtCompound: named values, kept as plain Java data. */
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, Object> {
    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public boolean method_10577(String key) {
        return get(key) instanceof Boolean value && value;
    }

    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public String method_10558(String key) {
        return get(key) instanceof String value ? value : "";
    }

    /**
     * Unlike Minecraft, which reads any stored number here, only an Integer counts.
     */
    public int method_10550(String key) {
        return get(key) instanceof Integer value ? value : 0;
    }
}
