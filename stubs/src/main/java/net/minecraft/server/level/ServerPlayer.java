// Stand-in for Minecraft's ServerPlayer: the server's player, with its connection, game mode and teleports.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import host.Host;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

    /**
     * Posts no game-mode change event, so nothing can cancel the change, unlike Forge.
     */
    public boolean m_143403_(GameType mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        Host.say("game mode: " + mode.name().toLowerCase());
        return true;
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        if (level != m_9236_() || x != m_20185_() || y != m_20186_() || z != m_20189_()) {
            Host.say(String.format("moved to %s %.1f %.1f %.1f", level.m_46472_().m_135782_(), x, y, z));
        }
        moveTo(level, x, y, z, yaw, pitch);
    }
}
