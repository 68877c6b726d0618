/* Stand-in for Minecraft's built-in Registries. */
package net.minecraft;

/**
 * Only item and component-type registries exist here.
 */
public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", "item")));
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", "data_component_type")));
}
