/*
 * Adds a step to the end of ProgressScreen's render. Each frame it passes the screen's f_96543_
 * and f_96544_ to LoadingRenderer.renderBottomRight.
 */
package de.prileria.ecc.mixin;

import de.prileria.ecc.util.LoadingRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ProgressScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ProgressScreen.class)
public class MixinProgressScreen {

    @Inject(method = "render", at = @At("TAIL"))
    private void renderLoadingAnimation(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // This reaches the target instance, since the mixin class itself declares no fields to
        // read.
        ProgressScreen screen = (ProgressScreen) (Object) this;
        LoadingRenderer.renderBottomRight(guiGraphics, screen.f_96543_, screen.f_96544_);
    }
}
