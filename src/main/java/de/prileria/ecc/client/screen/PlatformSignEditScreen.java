/*
 * Client screen for editing the text of the sign at one block position. The setup method builds a
 * text box, prefilled with the text passed in, and a confirm button. Saving by that button or by
 * Enter goes through saveAndClose. It reads the box's current text, sends it with the position to
 * the server in an UpdateSignPacket, and closes the screen. Nothing on the client is changed
 * directly; the packet is the only effect.
 */
package de.prileria.ecc.client.screen;

import de.prileria.ecc.network.ECCNetworking;
import de.prileria.ecc.network.UpdateSignPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class PlatformSignEditScreen extends Screen {
    private final BlockPos signPos;
    private final String initialText;
    private EditBox textField;

    public PlatformSignEditScreen(BlockPos signPos, String initialText) {
        super(Component.m_237115_("screen.ecc.platform_sign_edit"));
        this.signPos = signPos;
        this.initialText = initialText;
    }

    @Override
    protected void m_7856_() {
        // Widgets are offset from the centre. On a 400x300 screen centerX is 200 and centerY is
        // 150, so the 200-wide box sits at (100,130) and the button at (100,160).
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        
        this.textField = new EditBox(this.f_96547_, centerX - 100, centerY - 20, 200, 20,
                Component.m_237115_("screen.ecc.platform_sign_edit.text"));
        this.textField.m_94199_(50);
        // Saving without typing sends this initial text back unchanged.
        this.textField.m_94144_(this.initialText);
        this.m_7787_(this.textField);
        this.m_264313_(this.textField);
        
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, button -> this.saveAndClose())
                .m_252987_(centerX - 100, centerY + 10, 200, 20)
                .m_253136_());
    }

    private void saveAndClose() {
        // The position fixed at construction is sent back as is, so the packet always names the
        // sign this screen was built for.
        ECCNetworking.CHANNEL.sendToServer(new UpdateSignPacket(this.signPos, this.textField.m_94155_()));
        this.m_7379_();
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 50, 0xFFFFFF);
        // The text box is drawn explicitly before super draws the widgets on top.
        this.textField.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Returning true consumes the key, so the super handler never sees Enter.
        if (pKeyCode == 257) { // ENTER KEY
            this.saveAndClose();
            return true;
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
