// Stand-in for Minecraft's Screen: its title and GUI-scaled size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.title = title; }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
    }

    /**
     * Draws the title, unlike the game's Screen, which draws only its widgets.
     */
    public void render(GuiGraphics g) {
        g.m_280137_(Minecraft.m_91087_().f_91062_, title.getString(), f_96543_ / 2, 20, 0xFFFFFF);
    }
}
