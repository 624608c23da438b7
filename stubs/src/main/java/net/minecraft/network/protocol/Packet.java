// Stand-in of Minecraft's Packet (see README.md).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
