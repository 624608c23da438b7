// Stand-in of Minecraft's Player (see README.md).
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    /** The horizontal direction the player looks in. */
    public Direction facing = Direction.NORTH;
    public boolean sneaking;

    public Player(Level level, Vec3 position) {
        super(level, position);
    }

    public boolean m_6144_() {
        return sneaking;
    }
}
