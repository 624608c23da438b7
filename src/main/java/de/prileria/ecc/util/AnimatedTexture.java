/*
 * Draws one frame of a horizontal sprite sheet, picking the frame from the wall clock so no
 * per-instance tick state is needed. render turns the frame into an offset and draws it with
 * blending on; renderBottomRight only computes a corner position for render.
 */
package de.prileria.ecc.util;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class AnimatedTexture {
    
    private final ResourceLocation texture;
    private final int frameCount;
    private final int frameWidth;
    private final int frameHeight;
    private final int framesPerSecond;
    private final int textureWidth;
    private final int textureHeight;
    
    public AnimatedTexture(ResourceLocation texture, int frameCount, int frameWidth, int frameHeight, int framesPerSecond) {
        this.texture = texture;
        this.frameCount = frameCount;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.framesPerSecond = framesPerSecond;
        // Frames sit side by side in one row: 8 frames of 32 px make a sheet 256 px wide.
        this.textureWidth = frameWidth * frameCount;
        this.textureHeight = frameHeight;
    }
    
    /**
     * Gets the current frame index based on elapsed time
     */
    public int getCurrentFrame() {
        long time = System.currentTimeMillis();
        // Integer milliseconds per frame: 10 fps gives 100 ms, 7 fps gives 142 ms.
        int frameTime = 1000 / framesPerSecond;
        // At 12345 ms with 100 ms frames and 8 frames: 123 % 8 gives frame 3.
        return (int) ((time / frameTime) % frameCount);
    }
    
    /**
     * Renders the animated texture at the specified position and size
     */
    public void render(GuiGraphics guiGraphics, int x, int y, int displayWidth, int displayHeight) {
        int frame = getCurrentFrame();
        // Pixel offset of the frame in the sheet; frame 3 of 32 px frames starts at 96.
        int u = frame * frameWidth;
        
        // Blending is on only around this draw, so transparent pixels show what lies beneath.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        
        guiGraphics.m_280411_(
            texture,
            x, y, displayWidth, displayHeight,
            u, 0.0F, frameWidth, frameHeight,
            textureWidth, textureHeight
        );
        
        RenderSystem.disableBlend();
    }
    
    /**
     * Renders the animated texture in the bottom right corner
     */
    public void renderBottomRight(GuiGraphics guiGraphics, int screenWidth, int screenHeight, int displayWidth, int displayHeight, int padding) {
        // Edges sit padding pixels inside the screen: width 320, display 32, padding 4 gives x =
        // 284.
        int x = screenWidth - displayWidth - padding;
        int y = screenHeight - displayHeight - padding;
        render(guiGraphics, x, y, displayWidth, displayHeight);
    }
}
