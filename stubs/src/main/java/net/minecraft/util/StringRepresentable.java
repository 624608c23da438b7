// Stand-in of Minecraft's StringRepresentable (see README.md).
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
