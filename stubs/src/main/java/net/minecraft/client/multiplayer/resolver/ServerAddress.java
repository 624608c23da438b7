// Stand-in of Minecraft's ServerAddress (see README.md): host[:port], port 25565 by default.
package net.minecraft.client.multiplayer.resolver;

public class ServerAddress {
    private final String host;
    private final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * A bad port throws here, while Minecraft returns its invalid address instead.
     */
    public static ServerAddress m_171864_(String address) {
        int colon = address.lastIndexOf(':');
        if (colon < 0) {
            return new ServerAddress(address, 25565);
        }
        return new ServerAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
