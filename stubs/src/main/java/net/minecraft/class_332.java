// Stand-in for Minecraft 1.20.1's DrawContext: draws into a java.awt image instead of OpenGL.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.util.List;

public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final Area uncovered;

    /** Stand-in only: draws into the image. */
    public class_332(BufferedImage image) {
        this.image = image;
        graphics = image.createGraphics();
        graphics.setFont(class_327.FONT);
        uncovered = new Area(new Rectangle(image.getWidth(), image.getHeight()));
    }

    // Colours are ARGB and their alpha blends; text alone takes alpha 0 as opaque, as Minecraft's text renderer does.
    private void color(int argb) {
        graphics.setColor(new Color(argb, true));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        color(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        String s = class_2561.plain(text);
        if (color >>> 24 == 0) color |= 0xFF000000;
        color((color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        graphics.drawString(s, x + 1, y + 9);
        color(color);
        graphics.drawString(s, x, y + 8);
        return x + textRenderer.method_1727(s) + 1;
    }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
        int width = 0;
        for (class_2561 line : text) width = Math.max(width, textRenderer.method_1727(line.getString()));
        int height = text.size() * 10;
        x = x + 16 + width > image.getWidth() ? x - 16 - width : x + 12;
        y = Math.max(4, Math.min(y - 12, image.getHeight() - height - 6));
        method_25294(x - 3, y - 3, x + width + 3, y + height + 3, 0xF0100010);
        method_49601(x - 3, y - 3, width + 6, height + 6, 0xFF5000FF);
        for (int i = 0; i < text.size(); i++) method_27535(textRenderer, text.get(i), x, y + i * 10, 0xFFFFFF);
        // The game draws tooltips at z 400, so what is drawn later stays under them.
        uncovered.subtract(new Area(new Rectangle(x - 3, y - 3, width + 6, height + 6)));
        graphics.setClip(uncovered);
    }
}
