// Stand-in for Minecraft's CommandSourceStack: the server as a command's source.
package net.minecraft.commands;

public class CommandSourceStack {
    public CommandSourceStack m_81324_() { return this; }
}
