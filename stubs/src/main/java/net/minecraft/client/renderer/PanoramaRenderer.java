// Stand-in of Minecraft's PanoramaRenderer (see README.md): only a mixin target here.
package net.minecraft.client.renderer;

public class PanoramaRenderer {
}
