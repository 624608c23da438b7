/*
 * Adds a step to the end of ConnectScreen's render. Once the screen's own drawing is done, it
 * calls LoadingRenderer.renderBottomRight with the screen's f_96543_ and f_96544_ fields.
 */
package de.prileria.ecc.mixin;

import de.prileria.ecc.util.LoadingRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ConnectScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ConnectScreen.class)
public class MixinConnectScreen {

    @Inject(method = "render", at = @At("TAIL"))
    private void renderLoadingAnimation(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // The double cast through Object compiles because, at runtime, this method runs inside a
        // ConnectScreen instance.
        ConnectScreen screen = (ConnectScreen) (Object) this;
        LoadingRenderer.renderBottomRight(guiGraphics, screen.f_96543_, screen.f_96544_);
    }
}
