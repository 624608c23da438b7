// Stand-in of Minecraft's MultiBufferSource (see README.md): the stand-in draws into no buffers.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
