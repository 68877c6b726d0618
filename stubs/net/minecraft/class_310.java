/* Stand-in for Minecraft's MinecraftClient: its world, crosshair target, player, text font and open screen (GUI 480x270). */
package net.minecraft;

import java.awt.Font;

public class class_310 {
    private static class_310 instance;

    public class_1937 field_1687;
    public class_239 field_1765;
    public class_1657 player;
    public class_437 screen;
    public final Font textRenderer = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) {
            System.out.println("screen closed");
        } else {
            screen.init(this, 480, 270);
            System.out.println("screen opened: " + screen.title.getString());
        }
    }
}
