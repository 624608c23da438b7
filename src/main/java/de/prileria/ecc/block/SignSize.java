/*
 * Two sign sizes, each with a lowercase name and a pixel height. LARGE's 16 is twice SMALL's 8.
 */
package de.prileria.ecc.block;

import net.minecraft.util.StringRepresentable;

public enum SignSize implements StringRepresentable {
    SMALL("small", 8),
    LARGE("large", 16);
    
    private final String name;
    private final int heightPixels;
    
    SignSize(String name, int heightPixels) {
        this.name = name;
        this.heightPixels = heightPixels;
    }
    
    @Override
    public String m_7912_() {
        return name;
    }
    
    /**
     * Returns the fixed height set for each constant, either 8 or 16.
     */
    public int getHeightPixels() {
        return heightPixels;
    }
}
