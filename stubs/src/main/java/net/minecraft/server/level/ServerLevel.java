// Stand-in for Minecraft's ServerLevel: a dimension of the integrated server; particles sent are recorded.
package net.minecraft.server.level;

import host.Host;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    /**
     * Returns the count given; the game returns how many players were sent them.
     */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Host.say("particles " + type.id() + " x" + count);
        return count;
    }
}
