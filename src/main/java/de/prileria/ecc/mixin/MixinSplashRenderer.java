/*
 * Overwrites SplashRenderer's m_280672_ with an empty body, so any call to it ignores its
 * arguments and draws nothing.
 */
package de.prileria.ecc.mixin;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.SplashRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(SplashRenderer.class)
public class MixinSplashRenderer {

    @Overwrite
    public void m_280672_(GuiGraphics guiGraphics, int screenWidth, Font font, int y) {

    }
}
