// Stand-in for Minecraft's PlayerList: the players online, their data kept over a logout, and the ban list.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import host.Host;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.Level;

public class PlayerList {
    private final MinecraftServer server;
    private final UserBanList bans = new UserBanList();
    private final Map<String, ServerPlayer> known = new HashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public UserBanList m_11295_() { return bans; }

    /** The same player as before a logout, now connected, its tick count from 0 as a new entity's; null when the ban list refuses the login. */
    public ServerPlayer login(String name) {
        ServerPlayer player = known.computeIfAbsent(name, n -> new ServerPlayer(server.m_129880_(Level.f_46428_),
                new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes()), n)));
        UserBanListEntry ban = bans.get(player.m_36316_());
        if (ban != null) {
            Host.say("login refused: You are banned from this server. Reason: " + Host.plain(ban.reason()));
            return null;
        }
        player.f_19797_ = 0;
        player.f_8906_ = new ServerGamePacketListenerImpl();
        players.add(player);
        return player;
    }
}
