// Stand-in of Minecraft's ConfirmLinkScreen (see README.md): asks before a link is opened.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
    private final String url;

    private ConfirmLinkScreen(String url) {
        super(Component.m_237115_("chat.link.confirmTrusted"));
        this.url = url;
    }

    /**
     * Here lastScreen and trusted are ignored, and nothing ever opens the link.
     */
    public static Button.OnPress m_274609_(String url, Screen lastScreen, boolean trusted) {
        return button -> Minecraft.m_91087_().m_91152_(new ConfirmLinkScreen(url));
    }

    public String getUrl() {
        return url;
    }
}
