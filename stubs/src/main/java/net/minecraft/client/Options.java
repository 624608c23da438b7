// Stand-in of Minecraft's Options (see README.md).
package net.minecraft.client;

public class Options {
    /** Skip the warning before the multiplayer screen. */
    public boolean f_92083_;
}
