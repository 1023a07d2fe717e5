/*
 * Creates the mod's network channel and registers BlackoutPacket on it, which register must do
 * before that packet can be sent or received.
 */
package org.main.verityaddon.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance checks compare against the same constant, so a connection accepts the
     * channel only when the other side also reports version 1.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("verity_better_death", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids are handed out in registration order, so BlackoutPacket gets 0, and both sides need
        // the same order.
        int id = 0;
        INSTANCE.messageBuilder(BlackoutPacket.class, id++)
                .encoder(BlackoutPacket::encode)
                .decoder(BlackoutPacket::new)
                .consumerMainThread(BlackoutPacket::handle)
                .add();
    }
}
