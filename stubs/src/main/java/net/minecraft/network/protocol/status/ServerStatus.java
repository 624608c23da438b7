// Stand-in of Minecraft's ServerStatus (see README.md): only its player count.
package net.minecraft.network.protocol.status;

public class ServerStatus {
    /** f_271178_ is the number of players online. */
    public record Players(int f_271178_) {
    }
}
