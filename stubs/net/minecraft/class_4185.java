/* Stand-in for Minecraft's ButtonWidget; it is its own builder. */
package net.minecraft;

public class class_4185 {
    private final class_2561 message;
    private final class_4241 onPress;
    private int x;
    private int y;
    private int width = 150;
    private int height = 20;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, class_4241 onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, method_25405(mouseX, mouseY) ? 0xFF8080A0 : 0xFF606060);
        context.method_51439(class_310.method_1551().textRenderer, message, x + 4, y + 6, 0xFFFFFF, true);
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // There is no active or visible check and no click sound, both of which the game's button
        // has.
        if (button != 0 || !method_25405(mouseX, mouseY)) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
