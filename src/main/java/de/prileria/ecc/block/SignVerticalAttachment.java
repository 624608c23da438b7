/*
 * Three vertical bands, each a minY–maxY range eight units tall with a lowercase name: BOTTOM 0–8,
 * MIDDLE 4–12 and TOP 8–16. MIDDLE therefore overlaps half of each neighbour.
 */
package de.prileria.ecc.block;

import net.minecraft.util.StringRepresentable;

public enum SignVerticalAttachment implements StringRepresentable {
    TOP("top", 8, 16),
    MIDDLE("middle", 4, 12),
    BOTTOM("bottom", 0, 8);
    
    private final String name;
    private final int minY;
    private final int maxY;
    
    SignVerticalAttachment(String name, int minY, int maxY) {
        this.name = name;
        this.minY = minY;
        this.maxY = maxY;
    }
    
    @Override
    public String m_7912_() {
        return name;
    }
    
    public int getMinY() {
        return minY;
    }
    
    public int getMaxY() {
        return maxY;
    }
}
