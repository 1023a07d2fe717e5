// Stand-in for Minecraft's UserBanListEntry: who is banned, by whom, until when and why.
package net.minecraft.server.players;

import java.util.Date;

import com.mojang.authlib.GameProfile;

public record UserBanListEntry(GameProfile profile, Date created, String source, Date expires, String reason) {
}
