/*
 * Reworks the title screen. At the start of each render it draws a background image shifted by an
 * eased, mouse-driven parallax offset, while the PanoramaRenderer call inside render and m_280273_
 * are both turned into no-ops. After init it appends two link buttons below the menu. The
 * overwritten m_96763_ adds a ServerButton plus the singleplayer and multiplayer buttons. The
 * eased offsets live in instance fields and carry over between frames.
 */
package de.prileria.ecc.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import de.prileria.ecc.ECC;
import de.prileria.ecc.gui.ServerButton;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.SafetyScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.PanoramaRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public class MixinTitleScreen extends Screen {

    @Unique
    private static final ResourceLocation BACKGROUND = ECC.res("textures/gui/background.png");
    /**
     * Both offsets start at 0, so the background first appears centred and then eases toward the
     * mouse.
     */
    @Unique
    private float ecc$smoothParallaxX = 0.0f;
    @Unique
    private float ecc$smoothParallaxY = 0.0f;

    protected MixinTitleScreen(Component title) {
        super(title);
    }

    @Inject(method = "render", at = @At("HEAD"))
    private void renderParallaxBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // The mouse position is mapped to the range -1 to 1 around the centre; for example,
        // f_96543_ 400 and mouseX 300 give 0.5.
        float mouseOffsetX = (mouseX - this.f_96543_ / 2.0f) / (this.f_96543_ / 2.0f);
        float mouseOffsetY = (mouseY - this.f_96544_ / 2.0f) / (this.f_96544_ / 2.0f);
        float targetParallaxX = mouseOffsetX * ECC.Config.PARALLAX_INTENSITY * this.f_96543_;
        float targetParallaxY = mouseOffsetY * ECC.Config.PARALLAX_INTENSITY * this.f_96544_;
        float smoothing = 0.08f;
        // Each frame closes 8% of the gap to the target. For example, an offset of 0 with target
        // 20 becomes 1.6, then 3.07, so the easing advances once per rendered frame.
        ecc$smoothParallaxX += (targetParallaxX - ecc$smoothParallaxX) * smoothing;
        ecc$smoothParallaxY += (targetParallaxY - ecc$smoothParallaxY) * smoothing;
        float scale = ECC.Config.BACKGROUND_SCALE;
        float aspectRatio = (float) ECC.Config.BACKGROUND_TEXTURE_WIDTH / ECC.Config.BACKGROUND_TEXTURE_HEIGHT;
        float screenAspectRatio = (float) this.f_96543_ / this.f_96544_;
        int bgWidth, bgHeight;

        // A screen wider than the texture's ratio sizes from f_96543_, otherwise from f_96544_.
        // For example, a ratio of 16/9, a 480 by 240 screen and scale 1.1 give bgWidth 528 and
        // bgHeight 297.
        if (screenAspectRatio > aspectRatio) {
            bgWidth = (int) (this.f_96543_ * scale);
            bgHeight = (int) (bgWidth / aspectRatio);
        } else {
            bgHeight = (int) (this.f_96544_ * scale);
            bgWidth = (int) (bgHeight * aspectRatio);
        }
        // The integer-centred position is then shifted against the eased offset; for example,
        // f_96543_ 480, bgWidth 528 and offset 10 give bgX -34.
        int bgX = (int) ((this.f_96543_ - bgWidth) / 2 - ecc$smoothParallaxX);
        int bgY = (int) ((this.f_96544_ - bgHeight) / 2 - ecc$smoothParallaxY);
        // Shader, texture and blend state are set directly on RenderSystem for this one draw, and
        // blend is disabled again afterwards, before the rest of render runs.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, BACKGROUND);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280411_(BACKGROUND, bgX, bgY, bgWidth, bgHeight, 0, 0, ECC.Config.BACKGROUND_TEXTURE_WIDTH, ECC.Config.BACKGROUND_TEXTURE_HEIGHT, ECC.Config.BACKGROUND_TEXTURE_WIDTH, ECC.Config.BACKGROUND_TEXTURE_HEIGHT);
        RenderSystem.disableBlend();
    }

    /**
     * The empty override makes any call to m_280273_ on this screen do nothing.
     */
    @Override
    public void m_280273_(GuiGraphics guiGraphics) {

    }

    /**
     * Only this one call inside render is swapped for an empty method; the rest of render still
     * runs.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/PanoramaRenderer;render(FF)V"))
    private void cancelPanorama(PanoramaRenderer panorama, float partialTick, float alpha) {
    }

    @Inject(at = @At("TAIL"), method = "init")
    protected void init(CallbackInfo ci) {
        // For example, f_96544_ 240 gives top 108 and y 216.
        int top = this.f_96544_ / 4 + 48;
        int y = top + 72 + 12 + 24;
        // The two link buttons are each 98 wide, with a gap of 4 at f_96543_ / 2, so together they
        // span the same 200 as the rows above.
        m_142416_(Button.m_253074_(Component.m_237113_("Discord").m_130940_(ChatFormatting.UNDERLINE).m_130938_(style -> style.m_178520_(ECC.Config.DISCORD_COLOR)), ConfirmLinkScreen.m_274609_("https://discord.com/invite/example", this, true)).m_252987_(this.f_96543_ / 2 - 100, y, 98, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Modrinth").m_130944_(ChatFormatting.GREEN, ChatFormatting.UNDERLINE), ConfirmLinkScreen.m_274609_("https://project.example/modrinth", this, true)).m_252987_(this.f_96543_ / 2 + 2, y, 98, 20).m_253136_());
    }

    /**
     * This is a Shadow stub: Mixin binds calls to the target's method, so this null body is not
     * what callers receive.
     */
    @Shadow
    private Component m_240255_() {
        return null;
    }

    @Overwrite
    private void m_96763_(int y, int space) {
        // The ServerButton starts 8 above y and is 28 tall, spanning y-8 to y+20.
        m_142416_(new ServerButton(this.f_96543_ / 2 - 100, y - 8, 200, 28));
        m_142416_(Button.m_253074_(Component.m_237115_("menu.singleplayer"), button -> f_96541_.m_91152_(new SelectWorldScreen(this))).m_252987_(this.f_96543_ / 2 - 100, y + space, 200, 20).m_253136_());
        Component component = m_240255_();
        // A non-null component from m_240255_ becomes the tooltip, and the button's f_93623_ is
        // set to false; a null result gives no tooltip and true.
        boolean noTooltip = component == null;
        Tooltip tooltip = component != null ? Tooltip.m_257550_(component) : null;
        Button multiplayerButton = m_142416_(Button.m_253074_(Component.m_237115_("menu.multiplayer"), button -> {
                    // The screen is chosen when the button is clicked, from
                    // f_96541_.f_91066_.f_92083_ at that moment, not at init.
                    Screen screen = f_96541_.f_91066_.f_92083_ ? new JoinMultiplayerScreen(this) : new SafetyScreen(this);
                    f_96541_.m_91152_(screen);
                }).m_252987_(this.f_96543_ / 2 + 2, y + space * 2, 98, 20)
                .m_257505_(tooltip)
                .m_253136_());
        multiplayerButton.f_93623_ = noTooltip;
    }
}
