// Stand-in for Minecraft's Entity: type, level, position, view, motion, tick count and persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType type;
    private final CompoundTag persistentData = new CompoundTag();
    private Level level;
    /**
     * Entities start at height 64, where the game's start at the origin.
     */
    private double x, y = 64, z, dx, dy, dz;
    private float yaw, pitch;
    public int f_19797_;
    public float f_19789_;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level instanceof ServerLevel s ? s.server : null; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Eye height is fixed at a standing player's 1.62 for every entity and pose, unlike the game.
     */
    public double m_20188_() { return y + 1.62; }
    public float m_146908_() { return yaw; }
    public float m_146909_() { return pitch; }
    public String m_6302_() { return type.id().toString(); }
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_20334_(double dx, double dy, double dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public void moveTo(Level level, double x, double y, double z, float yaw, float pitch) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** One tick: the tick count grows and the motion set for it moves the entity. */
    public void tick() {
        f_19797_++;
        moveTo(level, x + dx, y + dy, z + dz, yaw, pitch);
        m_20334_(0, 0, 0);
    }
}
