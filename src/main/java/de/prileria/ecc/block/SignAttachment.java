/*
 * Three depth slots for the platform sign, each carrying the lowercase string its m_7912_ returns.
 */
package de.prileria.ecc.block;

import net.minecraft.util.StringRepresentable;

public enum SignAttachment implements StringRepresentable {
    FRONT("front"),
    MIDDLE("middle"),
    BACK("back");
    
    private final String name;
    
    SignAttachment(String name) {
        this.name = name;
    }
    
    @Override
    public String m_7912_() {
        return name;
    }
}
