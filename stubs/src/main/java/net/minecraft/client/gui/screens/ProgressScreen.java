// Stand-in of Minecraft's ProgressScreen (see README.md): only a mixin target or menu screen here.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ProgressScreen extends Screen {
    public ProgressScreen() {
        super(Component.m_237119_());
    }
}
