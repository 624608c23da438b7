// Stand-in of Minecraft's PauseScreen (see README.md): only a mixin target here.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    /** Whether the pause menu's buttons are shown. */
    private final boolean f_96306_;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.m_237115_("menu.game"));
        this.f_96306_ = showPauseMenu;
    }
}
