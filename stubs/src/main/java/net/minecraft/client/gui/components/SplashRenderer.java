// Stand-in of Minecraft's SplashRenderer (see README.md): only a mixin target here.
package net.minecraft.client.gui.components;

public class SplashRenderer {
}
