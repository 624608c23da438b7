/*
 * Three text alignments, each with the lowercase name its m_7912_ returns as its string form.
 */
package de.prileria.ecc.block;

import net.minecraft.util.StringRepresentable;

public enum TextAlignment implements StringRepresentable {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");
    
    private final String name;
    
    TextAlignment(String name) {
        this.name = name;
    }
    
    @Override
    public String m_7912_() {
        return name;
    }
}
