// Stand-in of Minecraft's Registry (see README.md): only named as the type of a registry key; the
// stand-in's registries are Forge's (net.minecraftforge.registries).
package net.minecraft.core;

public interface Registry<T> {
}
