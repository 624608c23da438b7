// Stand-in of Minecraft's LevelLoadingScreen (see README.md): only a mixin target or menu screen here.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
    public LevelLoadingScreen() {
        super(Component.m_237119_());
    }
}
