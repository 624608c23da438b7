// Stand-in of Minecraft's InteractionResult (see README.md).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
