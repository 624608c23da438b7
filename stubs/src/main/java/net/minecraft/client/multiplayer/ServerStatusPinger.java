// Stand-in of Minecraft's ServerStatusPinger (see README.md): a server is up when it takes a TCP
// connection. The setting -Dstandin.hosts=name=address,... points a host name at another address,
// as the tests point the mod's server at this machine.
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import net.minecraft.Util;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.protocol.status.ServerStatus;

public class ServerStatusPinger {
    private static final int TIMEOUT_MILLIS = 3000;

    public void m_105459_(ServerData data, Runnable onPersistentDataChange) throws IOException {
        ServerAddress address = ServerAddress.m_171864_(data.f_105363_);
        long start = Util.m_137550_();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(resolve(address.getHost()), address.getPort()), TIMEOUT_MILLIS);
        }
        data.f_105366_ = Util.m_137550_() - start;
        data.f_263840_ = new ServerStatus.Players(0);
        onPersistentDataChange.run();
    }

    private static String resolve(String host) {
        return Arrays.stream(System.getProperty("standin.hosts", "").split(","))
                .filter(entry -> entry.startsWith(host + "="))
                .map(entry -> entry.substring(host.length() + 1))
                .findFirst()
                .orElse(host);
    }
}
