/* Stand-in for Minecraft's Items: the ones the mod and the stand-in game use. */
package net.minecraft;

/**
 * Only these nine items exist here; Minecraft's Items registers every vanilla item.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8892 = register("painting");
    public static final class_1792 field_8141 = register("glass_pane");
    public static final class_1792 field_8406 = register("wooden_axe");
    public static final class_1792 field_8062 = register("stone_axe");
    public static final class_1792 field_8475 = register("iron_axe");
    public static final class_1792 field_8825 = register("golden_axe");
    public static final class_1792 field_8556 = register("diamond_axe");
    public static final class_1792 field_22025 = register("netherite_axe");

    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), new class_1792());
    }
}
