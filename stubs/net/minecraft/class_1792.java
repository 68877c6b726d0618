/* Stand-in for Minecraft's Item; items are told apart by identity and named by the item registry. */
package net.minecraft;

public class class_1792 {
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }
}
