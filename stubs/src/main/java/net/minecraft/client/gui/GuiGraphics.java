// Stand-in of Minecraft's GuiGraphics (see README.md): draws nothing, but records each blit
// (texture and rectangles), outline and text, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the real class, nothing is drawn: blits, outlines and text become records in drawn, and
 * the tint and blit depth are never applied.
 */
public class GuiGraphics {
    public final List<Object> drawn = new ArrayList<>();
    private final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                       int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }

    public record Outline(int x, int y, int width, int height, int color) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        drawn.add(new Blit(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
        drawn.add(new Outline(x, y, width, height, color));
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y, color));
        return x + font.m_92895_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280488_(font, text.getString(), x, y, color);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280488_(font, text.getString(), x - font.m_92852_(text) / 2, y, color);
    }

    /** The tint of what is drawn next. */
    public void m_280246_(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }
}
