// Stand-in of Mojang's RenderSystem (see README.md): keeps the render state it is set to, and draws
// nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static Supplier<ShaderInstance> shader;
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static boolean blend;

    public static void setShader(Supplier<ShaderInstance> shaderSupplier) {
        shader = shaderSupplier;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /** Source alpha over one minus source alpha, the only blend function the stand-in knows. */
    public static void defaultBlendFunc() {
    }
}
