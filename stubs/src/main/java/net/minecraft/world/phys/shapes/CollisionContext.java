// Stand-in of Minecraft's CollisionContext (see README.md): who asks for a shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
