// Stand-in for Minecraft's UserBanList: the banned profiles, kept while the server runs.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import host.Host;

public class UserBanList {
    private final Map<String, UserBanListEntry> entries = new HashMap<>();

    public boolean m_11406_(GameProfile profile) { return entries.containsKey(profile.name()); }

    /**
     * Keyed by name, expired bans kept; the game keys by UUID and drops expired ones.
     */
    public UserBanListEntry get(GameProfile profile) { return entries.get(profile.name()); }

    public void m_11381_(UserBanListEntry entry) {
        entries.put(entry.profile().name(), entry);
        Host.say("banned " + entry.profile().name() + " by " + entry.source() + ": " + Host.plain(entry.reason()));
    }

    public boolean remove(String name) { return entries.remove(name) != null; }
}
