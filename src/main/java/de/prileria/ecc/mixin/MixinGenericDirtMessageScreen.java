/*
 * Adds a step to the end of GenericDirtMessageScreen's render. It hands the screen's f_96543_ and
 * f_96544_ to LoadingRenderer.renderBottomRight, so that output is drawn after everything the
 * screen drew itself.
 */
package de.prileria.ecc.mixin;

import de.prileria.ecc.util.LoadingRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GenericDirtMessageScreen.class)
public class MixinGenericDirtMessageScreen {

    /**
     * A TAIL injection runs at the final return of render, so the hook also runs when render takes
     * its normal path to the end.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void renderLoadingAnimation(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        GenericDirtMessageScreen screen = (GenericDirtMessageScreen) (Object) this;
        LoadingRenderer.renderBottomRight(guiGraphics, screen.f_96543_, screen.f_96544_);
    }
}
