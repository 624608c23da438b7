// Stand-in of Minecraft's ChatFormatting (see README.md): the formats the mod uses.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public enum ChatFormatting {
    DARK_GRAY(0x555555),
    GRAY(0xAAAAAA),
    GREEN(0x55FF55),
    RED(0xFF5555),
    UNDERLINE(null);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    @Nullable
    public Integer m_126665_() {
        return color;
    }
}
