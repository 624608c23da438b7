/*
 * Forwards bottom-right loading draws to LoadingAnimation, which adds the configured size and
 * padding.
 */
package de.prileria.ecc.util;

import net.minecraft.client.gui.GuiGraphics;

public class LoadingRenderer {
    
    public static void renderBottomRight(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        LoadingAnimation.renderBottomRight(guiGraphics, screenWidth, screenHeight);
    }
}
