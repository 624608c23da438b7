// Stand-in of Minecraft's Style (see README.md): a colour and the formats without one.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));

    @Nullable
    private final Integer color;
    private final Set<ChatFormatting> formats;

    private Style(@Nullable Integer color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    /**
     * This gives a plain Integer or null where Minecraft's Style gives a TextColor.
     */
    @Nullable
    public Integer getColor() {
        return color;
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb, formats);
    }

    public Style applyFormat(ChatFormatting format) {
        if (format.m_126665_() != null) {
            return new Style(format.m_126665_(), formats);
        }
        Set<ChatFormatting> added = EnumSet.noneOf(ChatFormatting.class);
        added.addAll(formats);
        added.add(format);
        return new Style(color, added);
    }
}
