// Stand-in of Minecraft's ConnectScreen (see README.md): shows where the client connects; the
// stand-in opens no connection.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private final Screen parent;
    private final ServerAddress address;

    private ConnectScreen(Screen parent, ServerAddress address) {
        super(Component.m_237115_("connect.connecting"));
        this.parent = parent;
        this.address = address;
    }

    /**
     * Here data and quickPlay are ignored; only the parent and address are kept.
     */
    public static void m_278792_(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data, boolean quickPlay) {
        minecraft.m_91152_(new ConnectScreen(parent, address));
    }

    public ServerAddress getAddress() {
        return address;
    }
}
