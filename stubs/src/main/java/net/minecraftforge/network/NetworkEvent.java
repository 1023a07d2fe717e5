// Stand-in for Forge's NetworkEvent: its Context is what a message's handler gets; nothing in it is used here.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
    }
}
