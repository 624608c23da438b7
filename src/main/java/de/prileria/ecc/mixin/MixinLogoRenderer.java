/*
 * Replaces both logo-drawing methods of LogoRenderer outright. The shorter overload forwards with
 * a fixed y of 30. The full overload draws the f_263712_ texture centred horizontally, then draws
 * EDITION centred just below it at a size taken from ECC.Config.
 */
package de.prileria.ecc.mixin;

import de.prileria.ecc.ECC;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LogoRenderer.class)
public class MixinLogoRenderer {

    /**
     * Shadowed so the overwritten method can refer to the target class's own texture field by
     * name.
     */
    @Final
    @Shadow
    public static final ResourceLocation f_263712_ = new ResourceLocation("textures/gui/title/minecraft.png");

    @Unique
    private static final ResourceLocation EDITION = ECC.res("textures/gui/edition.png");

    @Overwrite
    public void m_280037_(GuiGraphics guiGraphics, int screenWidth, float alpha) {
        m_280118_(guiGraphics, screenWidth, alpha, 30);
    }

    @Overwrite
    public void m_280118_(GuiGraphics guiGraphics, int screenWidth, float alpha, int y) {
        int logoWidth = 256;
        // Integer division centres the fixed 256-wide region; for example, screenWidth 427 gives
        // logoX 85.
        int logoX = (screenWidth - logoWidth) / 2;
        // This is called with alpha before both draws and with 1.0F in every slot after them, so
        // the logo and EDITION share one setting and the method ends with all values at 1.0F.
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, alpha);
        guiGraphics.m_280163_(f_263712_, logoX, y, 0.0F, 0.0F, logoWidth, 44, 256, 64);

        int editionWidth = ECC.Config.getEditionDisplayWidth();
        int editionHeight = ECC.Config.EDITION_DISPLAY_HEIGHT;
        int editionX = (screenWidth - editionWidth) / 2;
        // For example, y 30 gives editionY 71.
        int editionY = y + 44 - 3;
        guiGraphics.m_280411_(EDITION, editionX, editionY, editionWidth, editionHeight, 0.0F, 0.0F, ECC.Config.EDITION_TEXTURE_WIDTH, ECC.Config.EDITION_TEXTURE_HEIGHT, ECC.Config.EDITION_TEXTURE_WIDTH, ECC.Config.EDITION_TEXTURE_HEIGHT);
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
