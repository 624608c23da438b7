/*
 * After PauseScreen's render finishes, draws the edition texture centred horizontally near the
 * top, sized from ECC.Config. Its y is 40 when the shadowed f_96306_ flag is true and 10 when it
 * is false. The class extends Screen so inherited fields such as f_96543_ can be read through
 * this. The constructor exists only to satisfy that superclass.
 */
package de.prileria.ecc.mixin;

import de.prileria.ecc.ECC;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public class MixinPauseScreen extends Screen {

    /**
     * Shadowed so the render hook can read the target's flag, which picks the vertical position of
     * the texture.
     */
    @Final
    @Shadow
    private boolean f_96306_;

    protected MixinPauseScreen(Component title) {
        super(title);
    }

    @Final
    @Shadow
    private final static Component f_262287_ = Component.m_237119_();

    @Final
    @Shadow
    private final static Component f_262313_ = Component.m_237119_();

    @Inject(method = "render", at = @At("TAIL"))
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        int editionWidth = ECC.Config.getEditionDisplayWidth();
        int editionHeight = ECC.Config.EDITION_DISPLAY_HEIGHT;
        // Centred by integer division, e.g. width 427 with editionWidth 200 gives x 113.
        int x = (this.f_96543_ - editionWidth) / 2;
        int y = this.f_96306_ ? 40 : 10;
        // The same EDITION_TEXTURE_WIDTH and EDITION_TEXTURE_HEIGHT are passed both as the source
        // region and as the full texture size, so the entire texture is used and scaled to
        // editionWidth by editionHeight.
        guiGraphics.m_280411_(ECC.res("textures/gui/edition.png"), x, y, editionWidth, editionHeight, 0.0F, 0.0F, ECC.Config.EDITION_TEXTURE_WIDTH, ECC.Config.EDITION_TEXTURE_HEIGHT, ECC.Config.EDITION_TEXTURE_WIDTH, ECC.Config.EDITION_TEXTURE_HEIGHT);
    }
}
