// Stand-in for Minecraft's ServerGamePacketListenerImpl: the connection to the one local client.
package net.minecraft.server.network;

import host.Host;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

public class ServerGamePacketListenerImpl {
    /**
     * Only title and subtitle packets are recorded; others, timings included, are dropped.
     */
    public void m_9829_(Packet packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) Host.say("title: " + Host.plain(title.text().getString()));
        if (packet instanceof ClientboundSetSubtitleTextPacket sub) Host.say("subtitle: " + Host.plain(sub.text().getString()));
    }

    public void m_9942_(Component reason) { Host.leave(reason); }
}
