// Stand-in of Minecraft's LevelAccessor (see README.md).
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
