/*
 * Adds a step to the end of ReceivingLevelScreen's render. It calls
 * LoadingRenderer.renderBottomRight with the screen's f_96543_ and f_96544_.
 */
package de.prileria.ecc.mixin;

import de.prileria.ecc.util.LoadingRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ReceivingLevelScreen.class)
public class MixinReceivingLevelScreen {

    @Inject(method = "render", at = @At("TAIL"))
    private void renderLoadingAnimation(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        ReceivingLevelScreen screen = (ReceivingLevelScreen) (Object) this;
        // The current field values are read on every frame, so a change in them between frames is
        // picked up on the next render.
        LoadingRenderer.renderBottomRight(guiGraphics, screen.f_96543_, screen.f_96544_);
    }
}
