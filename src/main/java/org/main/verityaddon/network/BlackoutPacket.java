package org.main.verityaddon.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.main.verityaddon.client.ClientBlackoutHandler;
import org.main.verityaddon.client.ClientJumpscareOverlay;

/**
 * Turns the client's blackout on or off. Turning it on also starts the jumpscare sequence.
 */
public class BlackoutPacket {
    private final boolean enable;

    public BlackoutPacket(boolean enable) {
        this.enable = enable;
    }

    public BlackoutPacket(FriendlyByteBuf buf) {
        this.enable = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(enable);
    }

    /**
     * Registered with consumerMainThread, so it already runs on the client's main thread.
     */
    public static void handle(BlackoutPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ClientBlackoutHandler.forceBlackout = msg.enable;
        ClientJumpscareOverlay.startSequence(msg.enable);
    }
}
