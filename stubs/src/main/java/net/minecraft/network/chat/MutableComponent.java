// Stand-in of Minecraft's MutableComponent (see README.md): a text and its style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String contents;
    private Style style = Style.EMPTY;

    MutableComponent(String contents) {
        this.contents = contents;
    }

    @Override
    public String getString() {
        return contents;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = style.applyFormat(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            m_130940_(format);
        }
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styleUpdater) {
        this.style = styleUpdater.apply(style);
        return this;
    }

    /**
     * Gives the bare text, while Minecraft's toString also names the contents kind and lists any
     * style and siblings.
     */
    @Override
    public String toString() {
        return contents;
    }
}
