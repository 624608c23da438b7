// Stand-in of Minecraft's Connection (see README.md): the stand-in's client and server share one
// process, so no connection is ever open.
package net.minecraft.network;

public class Connection {
}
