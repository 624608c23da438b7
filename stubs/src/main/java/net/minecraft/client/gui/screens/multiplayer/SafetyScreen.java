// Stand-in of Minecraft's SafetyScreen (see README.md): only a mixin target or menu screen here.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SafetyScreen extends Screen {
    public SafetyScreen(Screen previous) {
        super(Component.m_237115_("multiplayerWarning.header"));
    }
}
