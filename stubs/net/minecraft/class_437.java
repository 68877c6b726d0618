/* Stand-in for Minecraft's Screen. */
package net.minecraft;

import java.awt.Font;

public abstract class class_437 {
    /** Whether Shift is held, as the stand-in client's input says. */
    public static boolean shiftDown;

    public final class_2561 title;
    protected int field_22789;
    protected int field_22790;
    protected Font field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.textRenderer;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Always false here, while the game's Screen closes on Escape when method_25421 allows it
        // and moves focus on Tab.
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public static boolean method_25441() {
        return shiftDown;
    }
}
