// Stand-in for Minecraft's Commands: each command line is recorded, not run.
package net.minecraft.commands;

import host.Host;

public class Commands {
    public int m_230957_(CommandSourceStack source, String command) {
        Host.say("command: /" + command);
        return 1;
    }
}
