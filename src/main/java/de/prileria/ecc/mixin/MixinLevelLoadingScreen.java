/*
 * Adds a step to the end of LevelLoadingScreen's render. It calls
 * LoadingRenderer.renderBottomRight with the screen's f_96543_ and f_96544_ on every frame.
 */
package de.prileria.ecc.mixin;

import de.prileria.ecc.util.LoadingRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.LevelLoadingScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelLoadingScreen.class)
public class MixinLevelLoadingScreen {

    @Inject(method = "render", at = @At("TAIL"))
    private void renderLoadingAnimation(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Casting this through Object lets the mixin class, which does not extend
        // LevelLoadingScreen, read the target's inherited fields.
        LevelLoadingScreen screen = (LevelLoadingScreen) (Object) this;
        LoadingRenderer.renderBottomRight(guiGraphics, screen.f_96543_, screen.f_96544_);
    }
}
