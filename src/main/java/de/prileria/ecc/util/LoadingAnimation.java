/*
 * Keeps one lazily built loading animation, made from the loading texture and config settings, and
 * draws it bottom-right at the configured square size and padding.
 */
package de.prileria.ecc.util;

import de.prileria.ecc.ECC;

import net.minecraft.client.gui.GuiGraphics;

public class LoadingAnimation {
    
    private static AnimatedTexture instance;
    
    public static AnimatedTexture get() {
        // Config is read only here, so later changes miss the cached instance.
        if (instance == null) {
            instance = new AnimatedTexture(
                ECC.res("textures/gui/loading.png"),
                ECC.Config.LOADING_ANIMATION_FRAMES,
                ECC.Config.LOADING_ANIMATION_FRAME_WIDTH,
                ECC.Config.LOADING_ANIMATION_FRAME_HEIGHT,
                ECC.Config.LOADING_ANIMATION_FPS
            );
        }
        return instance;
    }
    
    public static void renderBottomRight(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        get().renderBottomRight(guiGraphics, screenWidth, screenHeight, ECC.Config.LOADING_ANIMATION_DISPLAY_SIZE, ECC.Config.LOADING_ANIMATION_DISPLAY_SIZE, ECC.Config.LOADING_ANIMATION_PADDING);
    }
}
