/* Stand-in for Minecraft's HitResult: what the crosshair or a click is on. */
package net.minecraft;

public abstract class class_239 {
    public abstract class_240 method_17783();

    /**
     * Minecraft's type enum also has a miss value; this one has none.
     */
    public enum class_240 {
        field_1332,
        field_1331
    }
}
