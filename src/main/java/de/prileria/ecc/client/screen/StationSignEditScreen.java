/*
 * Client screen for editing a station sign's text, alignment and double-sided flag at one block
 * position. Setup builds a text box with the current text, a cycle button over every TextAlignment
 * constant, an on/off toggle and a confirm button. The two cycle buttons write straight into the
 * alignment and doubleSided fields as they change. Saving by the button or by Enter reads the box,
 * sends all three values with the position in an UpdateStationSignPacket, then closes the screen.
 */
package de.prileria.ecc.client.screen;

import de.prileria.ecc.block.TextAlignment;
import de.prileria.ecc.network.ECCNetworking;
import de.prileria.ecc.network.UpdateStationSignPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class StationSignEditScreen extends Screen {
    private final BlockPos signPos;
    private final String initialText;
    /**
     * These are working copies that start from the constructor arguments and are overwritten by
     * the cycle-button callbacks. Only their values at save time reach the server.
     */
    private TextAlignment alignment;
    private boolean doubleSided;
    private EditBox textField;

    public StationSignEditScreen(BlockPos signPos, String initialText, TextAlignment alignment, boolean doubleSided) {
        super(Component.m_237115_("screen.ecc.station_sign_edit"));
        this.signPos = signPos;
        this.initialText = initialText;
        this.alignment = alignment;
        this.doubleSided = doubleSided;
    }

    @Override
    protected void m_7856_() {
        // The layout is offset from the centre: the text box 40 above, the two 95-wide cycle
        // buttons side by side 10 above with a 10-pixel gap, and confirm 20 below. On a 400x300
        // screen the box is at y 110, the cycle buttons are at y 140 with x 100 and 205, and
        // confirm is at y 170.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        
        this.textField = new EditBox(this.f_96547_, centerX - 100, centerY - 40, 200, 20,
                Component.m_237115_("screen.ecc.station_sign_edit.text"));
        this.textField.m_94199_(100);
        this.textField.m_94144_(this.initialText);
        this.m_7787_(this.textField);
        this.m_264313_(this.textField);
        
        // Each alignment is labelled by a translation key ending in its m_7912_ value, for example
        // screen.ecc.station_sign_edit.alignment.<value>. The button starts on the alignment given
        // at construction.
        this.m_142416_(CycleButton.m_168894_((TextAlignment alignment) -> Component.m_237115_("screen.ecc.station_sign_edit.alignment." + alignment.m_7912_()))
                .m_168961_(TextAlignment.values()).m_168948_(this.alignment)
                .m_168936_(centerX - 100, centerY - 10, 95, 20,
                        Component.m_237115_("screen.ecc.station_sign_edit.alignment"), (button, value) -> this.alignment = value));
        
        // The toggle starts from the doubleSided value passed in, and its callback keeps the field
        // in step.
        this.m_142416_(CycleButton.m_168916_(this.doubleSided)
                .m_168936_(centerX + 5, centerY - 10, 95, 20,
                        Component.m_237115_("screen.ecc.station_sign_edit.double_sided"), (button, value) -> this.doubleSided = value));
        
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, button -> this.saveAndClose())
                .m_252987_(centerX - 100, centerY + 20, 200, 20)
                .m_253136_());
    }

    private void saveAndClose() {
        // The field values are sent, not the buttons' state. Nothing is sent unless this method
        // runs, so edits are lost if the screen closes another way.
        ECCNetworking.CHANNEL.sendToServer(new UpdateStationSignPacket(this.signPos, this.textField.m_94155_(), this.alignment, this.doubleSided));
        this.m_7379_();
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 60, 0xFFFFFF);
        // The text box is drawn explicitly, then super draws the remaining widgets over it.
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
