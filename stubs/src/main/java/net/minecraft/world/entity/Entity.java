// Stand-in of Minecraft's Entity (see README.md): something with a level, a position, a rotation
// and an id.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    protected Level level;
    private Vec3 position;
    protected float yRot;
    protected float xRot;

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20275_(double x, double y, double z) {
        double dx = position.f_82479_ - x;
        double dy = position.f_82480_ - y;
        double dz = position.f_82481_ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Always sets the position, while Minecraft's teleportTo acts only in a server level and also
     * moves passengers.
     */
    public void m_6021_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }
}
