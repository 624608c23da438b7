// Stand-in of Minecraft's ReceivingLevelScreen (see README.md): only a mixin target or menu screen here.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ReceivingLevelScreen extends Screen {
    public ReceivingLevelScreen() {
        super(Component.m_237119_());
    }
}
