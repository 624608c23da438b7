// Stand-in of Minecraft's ShaderInstance (see README.md): a shader, by name.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
