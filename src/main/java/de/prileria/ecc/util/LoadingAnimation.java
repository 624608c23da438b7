package de.prileria.ecc.util;

import de.prileria.ecc.ECC;

import net.minecraft.client.gui.GuiGraphics;

public class LoadingAnimation {
    
    /**
     * Created on first use and shared by all callers.
     */
    private static AnimatedTexture instance;
    
    public static AnimatedTexture get() {
        if (instance == null) {
            instance = new AnimatedTexture(
                ECC.res("textures/gui/loading.png"),
                44,      // 44 frames
                11264,   // frame width
                256,     // frame height
                60       // 60 frames per second
            );
        }
        return instance;
    }
    
    public static void renderBottomRight(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        get().renderBottomRight(guiGraphics, screenWidth, screenHeight, 32, 32, 20);
    }
}
