// Stand-in of Minecraft's TitleScreen (see README.md): a mixin target and menu screen, without
// its menu.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237115_("narrator.screen.title"));
    }
}
