/* Stand-in for Minecraft's ActionResult: success, pass and fail. */
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_5811,
    field_5814
}
