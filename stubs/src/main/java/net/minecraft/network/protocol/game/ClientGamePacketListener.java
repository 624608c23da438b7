// Stand-in of Minecraft's ClientGamePacketListener (see README.md).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
