// Stand-in of Minecraft's ServerData (see README.md): a server of the server list.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.status.ServerStatus;

import org.jetbrains.annotations.Nullable;

public class ServerData {
    public String f_105362_;
    public String f_105363_;
    public Component f_105364_;
    public long f_105366_;
    @Nullable
    public ServerStatus.Players f_263840_;
    private final boolean lan;

    public ServerData(String name, String ip, boolean lan) {
        this.f_105362_ = name;
        this.f_105363_ = ip;
        this.lan = lan;
    }
}
