// Stand-in for Minecraft's ClientLevel: the client's copy of the overworld, with its game time.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(Level.f_46428_); }
}
