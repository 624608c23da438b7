/*
 * Three sign colors, each with the lowercase name m_7912_ returns. StationSignItem builds its
 * translation key from that name.
 */
package de.prileria.ecc.block;

import net.minecraft.util.StringRepresentable;

public enum SignColor implements StringRepresentable {
    BLUE("blue"),
    WHITE("white"),
    GRAY("gray");
    
    private final String name;
    
    SignColor(String name) {
        this.name = name;
    }
    
    @Override
    public String m_7912_() {
        return name;
    }
}
