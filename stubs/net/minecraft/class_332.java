/* Stand-in for Minecraft's DrawContext, drawing on a Java2D image. No painting art ships here: textures are blank placeholders. */
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class class_332 {
    private final Graphics2D graphics;

    public class_332(Graphics2D graphics) {
        this.graphics = graphics;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_51439(Font font, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(font, text.getString(), x, y, color, shadow);
    }

    /** Draws the text with its formatting codes left out, opaque, its shadow a quarter as bright. */
    public void method_51433(Font font, String text, int x, int y, int color, boolean shadow) {
        String plain = text.replaceAll("§.", "");
        graphics.setFont(font);
        int baseline = y + graphics.getFontMetrics().getAscent();
        if (shadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2));
            graphics.drawString(plain, x + 1, baseline + 1);
        }
        graphics.setColor(new Color(color & 0xFFFFFF));
        graphics.drawString(plain, x, baseline);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        method_25294(x, y, x + width, y + height, 0xFFFFFFFF);
    }
}
