// Stand-in of Minecraft's Font (see README.md): 6 units a character, 9 a line. It draws nothing but
// records each text it is given in a batch, with its place, colour and matrix.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
    public final int f_92714_ = 9;
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(String text, float x, float y, int color, Matrix4f pose) {
    }

    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    public int m_271703_(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                         MultiBufferSource buffers, DisplayMode displayMode, int backgroundColor, int packedLight) {
        drawn.add(new Drawn(text, x, y, color, new Matrix4f(pose)));
        return (int) x + m_92895_(text);
    }

    public enum DisplayMode {
        NORMAL,
        SEE_THROUGH,
        POLYGON_OFFSET
    }
}
